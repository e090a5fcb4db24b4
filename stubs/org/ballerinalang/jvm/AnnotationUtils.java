/* Stand-in for the language runtime's annotation processing (outside code, not served by any registry). */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Attaches annotations to types at module init.
 */
public class AnnotationUtils {
    /**
     * Gives the type the annotations kept under its name in the module's annotation map, if any.
     */
    @SuppressWarnings("unchecked")
    public static void processAnnotations(MapValue<String, Object> globalAnnotMap, BType type) {
        Object annotations = globalAnnotMap.get(type.getName());
        if (annotations != null) {
            type.setAnnotations((MapValue<String, Object>) annotations);
        }
    }
}

/* Stand-in for the language runtime's base type (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

/**
 * A type of the language: a name, the module that declares it (none for the basic types) and the
 * annotations attached to it at module init.
 */
public class BType {
    protected final String typeName;
    protected final BPackage pkg;
    private MapValue<String, Object> annotations;

    public BType(String typeName, BPackage pkg) {
        this.typeName = typeName;
        this.pkg = pkg;
    }

    public String getName() {
        return typeName;
    }

    public MapValue<String, Object> getAnnotations() {
        return annotations;
    }

    public void setAnnotations(MapValue<String, Object> annotations) {
        this.annotations = annotations;
    }

    @Override
    public String toString() {
        return typeName;
    }
}

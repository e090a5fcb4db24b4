/* Stand-in for a dependency module of this module (outside code, not served by any registry): this module uses none of its values. */
package ballerina.lang_annotations;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * The module's init, start and stop functions. Each has no work to do and returns nil.
 */
public class ___init {
    public static Object ballerina_lang_annotations__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_annotations__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_annotations__stop_(Strand strand) {
        return null;
    }
}

/* Stand-in for the language runtime's record and object field (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

/**
 * A field of a record or object type. The flags mark it required, optional or public.
 */
public class BField {
    public static final int OPTIONAL = 8192;

    public final BType type;
    public final String name;
    public final int flags;

    public BField(BType type, String name, int flags) {
        this.type = type;
        this.name = name;
        this.flags = flags;
    }
}

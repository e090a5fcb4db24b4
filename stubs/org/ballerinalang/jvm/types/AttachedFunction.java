/* Stand-in for the language runtime's object method descriptor (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

/**
 * A function attached to an object type, with its type and flags.
 */
public class AttachedFunction {
    public final String funcName;
    public final BObjectType parent;
    public final BFunctionType type;
    public final int flags;

    public AttachedFunction(String funcName, BObjectType parent, BFunctionType type, int flags) {
        this.funcName = funcName;
        this.parent = parent;
        this.type = type;
        this.flags = flags;
    }
}

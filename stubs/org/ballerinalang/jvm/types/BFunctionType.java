/* Stand-in for the language runtime's function type (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

/**
 * A function type: parameter types, rest parameter type (or null) and return type.
 */
public class BFunctionType extends BType {
    public final BType[] paramTypes;
    public final BType restType;
    public final BType retType;

    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        super("function", null);
        this.paramTypes = paramTypes;
        this.restType = restType;
        this.retType = retType;
    }
}

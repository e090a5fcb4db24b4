/* Stand-in for the language runtime's basic types (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

/**
 * The basic types, each one shared instance, so that a type check can compare them by identity.
 */
public class BTypes {
    public static final BType typeNull = new BType("()", null);
    public static final BType typeError = new BType("error", null);
    public static final BType typeString = new BType("string", null);
    public static final BType typeInt = new BType("int", null);
    public static final BType typeBoolean = new BType("boolean", null);
    public static final BType typeByte = new BType("byte", null);
    public static final BType typeAny = new BType("any", null);
    public static final BType typeAnydata = new BType("anydata", null);
}

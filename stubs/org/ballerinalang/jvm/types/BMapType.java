/* Stand-in for the language runtime's map type (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

/**
 * A map type whose values are of the constraint type.
 */
public class BMapType extends BType {
    public final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">", null);
        this.constraint = constraint;
    }
}

/* Stand-in for the language runtime's array type (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

/**
 * An array type of an element type; a size of -1 is an open array.
 */
public class BArrayType extends BType {
    public final BType elementType;
    public final int size;

    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + "[]", null);
        this.elementType = elementType;
        this.size = size;
    }
}

/* Stand-in for the language runtime's finite (singleton set) type (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

import java.util.Set;

/**
 * A type whose values are exactly the members of its value space.
 */
public class BFiniteType extends BType {
    public final Set<Object> valueSpace;

    public BFiniteType(String typeName, Set<Object> valueSpace, int typeFlags) {
        super(typeName, null);
        this.valueSpace = valueSpace;
    }
}

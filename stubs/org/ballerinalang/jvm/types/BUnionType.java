/* Stand-in for the language runtime's union type (outside code, not served by any registry). */
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A type whose values are those of any of its members; its name joins the members' names with |.
 */
public class BUnionType extends BType {
    public final BType[] memberTypes;

    public BUnionType(BType[] memberTypes, int typeFlags) {
        super(Arrays.stream(memberTypes).map(BType::getName).collect(Collectors.joining("|")), null);
        this.memberTypes = memberTypes;
    }
}

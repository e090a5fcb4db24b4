/*
 * Holds an int state, a MapValue $__self, three Objects and four Strings, all public, with no
 * logic.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class JLong__init_Frame {

    public int state;

    public MapValue $__self;

    public Object _1;

    public Object _2;

    public String _3;

    public String _5;

    public Object _6;

    public String _7;

    public String _9;

}

/*
 * Holds an int state, a MapValue $__self, Object _1, booleans _2 and _5, and Strings _4 and _7.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class Method__init_Frame {

    public int state;

    public MapValue $__self;

    public Object _1;

    public boolean _2;

    public String _4;

    public boolean _5;

    public String _7;

}

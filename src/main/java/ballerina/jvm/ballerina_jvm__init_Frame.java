/*
 * Holds an int state, an Object _0 and a MapValue _1, with no methods.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class ballerina_jvm__init_Frame {

    public int state;

    public Object _0;

    public MapValue _1;

}

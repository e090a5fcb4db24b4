/*
 * Holds an int state, a MapValue $__self and one Object field, _1, all public.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class MethodType__init_Frame {

    public int state;

    public MapValue $__self;

    public Object _1;

}

/*
 * Public-field holder with no methods: an Object, a MapValue, a boolean and an int state.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * stack frame holder class.
 * 
 */
public class InteropValidator_validateAndGetJFieldFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public int state;
}

/*
 * Public-field holder with no methods: an Object, an ArrayValue, three booleans and an int state.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * stack frame holder class.
 * 
 */
public class InteropValidator_initFrame {
    public Object _1;
    public ArrayValue _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _syn1;
    public int state;
}

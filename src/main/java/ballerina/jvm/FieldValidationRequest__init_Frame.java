/*
 * Public-field holder with no methods: an Object, a MapValue named $__self and an int state.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * stack frame holder class.
 * 
 */
public class FieldValidationRequest__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}

/*
 * Has the same field names and types that MethodValidationRequest__init_ reads from and writes to
 * its own frame.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * stack frame holder class.
 * 
 */
public class Field__init_Frame {
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public int state;
}

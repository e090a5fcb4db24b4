/*
 * Public-field holder with no methods: three Objects, a MapValue named $__self, four Strings and
 * an int state.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * stack frame holder class.
 * 
 */
public class JArrayType__init_Frame {
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public String _3;
    public String _5;
    public Object _6;
    public String _7;
    public String _9;
    public int state;
}

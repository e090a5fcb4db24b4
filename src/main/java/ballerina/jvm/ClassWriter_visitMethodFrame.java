/*
 * Public-field holder with no methods: an ObjectValue, a long, two Strings, two Objects, five
 * boolean flags and an int state.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * stack frame holder class.
 * 
 */
public class ClassWriter_visitMethodFrame {
    public ObjectValue _1;
    public long _2;
    public boolean _syn0;
    public String _3;
    public boolean _syn1;
    public String _4;
    public boolean _syn2;
    public Object _5;
    public boolean _syn3;
    public Object _6;
    public boolean _syn4;
    public int state;
}

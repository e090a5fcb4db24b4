/*
 * Public-field holder with no methods: three Objects, two longs, two Strings, six boolean flags
 * and an int state.
 */
package ballerina.jvm;

/**
 * stack frame holder class.
 * 
 */
public class ClassWriter_visitFrame {
    public Object _1;
    public long _2;
    public boolean _syn0;
    public long _3;
    public boolean _syn1;
    public String _4;
    public boolean _syn2;
    public Object _5;
    public boolean _syn3;
    public String _6;
    public boolean _syn4;
    public Object _7;
    public boolean _syn5;
    public int state;
}

package ballerina.jvm;

/**
 * stack frame holder class.
 * 
 */
public class ClassWriter_$__init$Frame {
    /**
     * Holds the saved locals of a suspended call and its resume state.
     */
    public Object _1;
    public long _2;
    public boolean _syn0;
    public int state;
}

package ballerina.jvm;

/**
 * stack frame holder class.
 * 
 */
public class ClassWriter___initFrame {
    /**
     * Holds the saved locals of a suspended call and its resume state.
     */
    public Object _1;
    public long _2;
    public boolean _syn0;
    public Object _5;
    public int state;
}

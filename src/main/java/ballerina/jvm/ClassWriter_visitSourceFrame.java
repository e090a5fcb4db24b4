package ballerina.jvm;

/**
 * stack frame holder class.
 * 
 */
public class ClassWriter_visitSourceFrame {
    /**
     * Holds the saved locals of a suspended call and its resume state.
     */
    public Object _1;
    public String _2;
    public boolean _syn0;
    public int state;
}

package ballerina.jvm;

/**
 * stack frame holder class.
 * 
 */
public class FieldVisitor_visitEndFrame {
    /**
     * Holds the saved return value and the resume state of a suspended call.
     */
    public Object _1;
    public int state;
}

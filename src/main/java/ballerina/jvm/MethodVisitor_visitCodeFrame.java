/*
 * Holds only an int state and one Object field, _1, with no methods.
 */
package ballerina.jvm;

public class MethodVisitor_visitCodeFrame {

    public int state;

    public Object _1;

}

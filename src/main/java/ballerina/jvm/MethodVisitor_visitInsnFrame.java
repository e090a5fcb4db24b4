/*
 * Holds an int state, Object _1, and long _2 followed by the flag _syn0.
 */
package ballerina.jvm;

public class MethodVisitor_visitInsnFrame {

    public int state;

    public Object _1;

    public long _2;

    public boolean _syn0;

}

/*
 * Holds an int state, Object _1, and longs _2 and _3, each with its own _syn flag.
 */
package ballerina.jvm;

public class MethodVisitor_visitIincInsnFrame {

    public int state;

    public Object _1;

    public long _2;

    public boolean _syn0;

    public long _3;

    public boolean _syn1;

}

/*
 * Holds an int state, Object _1, long _2 and Strings _3 to _5; each of the last four values is
 * followed by a _syn flag.
 */
package ballerina.jvm;

public class MethodVisitor_visitFieldInsnFrame {

    public int state;

    public Object _1;

    public long _2;

    public boolean _syn0;

    public String _3;

    public boolean _syn1;

    public String _4;

    public boolean _syn2;

    public String _5;

    public boolean _syn3;

}

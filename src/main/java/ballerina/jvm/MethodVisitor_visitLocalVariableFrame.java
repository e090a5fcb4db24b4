/*
 * Holds an int state, Object _1, Strings _2 and _3, ObjectValues _4 and _5, and long _6; each of
 * these five values is trailed by its own _syn flag.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class MethodVisitor_visitLocalVariableFrame {

    public int state;

    public Object _1;

    public String _2;

    public boolean _syn0;

    public String _3;

    public boolean _syn1;

    public ObjectValue _4;

    public boolean _syn2;

    public ObjectValue _5;

    public boolean _syn3;

    public long _6;

    public boolean _syn4;

}

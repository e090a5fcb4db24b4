/*
 * Holds an int state, Object _1, long _2 and ObjectValue _3, each of the last two trailed by a
 * _syn flag.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class MethodVisitor_visitJumpInsnFrame {

    public int state;

    public Object _1;

    public long _2;

    public boolean _syn0;

    public ObjectValue _3;

    public boolean _syn1;

}

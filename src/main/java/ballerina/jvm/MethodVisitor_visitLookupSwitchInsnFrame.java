/*
 * Holds an int state, Object _1, ObjectValue _2, and ArrayValues _3 and _4; each of the last three
 * is followed by a _syn flag.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class MethodVisitor_visitLookupSwitchInsnFrame {

    public int state;

    public Object _1;

    public ObjectValue _2;

    public boolean _syn0;

    public ArrayValue _3;

    public boolean _syn1;

    public ArrayValue _4;

    public boolean _syn2;

}

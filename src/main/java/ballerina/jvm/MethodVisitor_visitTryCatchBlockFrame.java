/*
 * Holds an int state, Object _1, ObjectValues _2 to _4 and Object _5; each of the last four values
 * is followed by a _syn flag.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class MethodVisitor_visitTryCatchBlockFrame {

    public int state;

    public Object _1;

    public ObjectValue _2;

    public boolean _syn0;

    public ObjectValue _3;

    public boolean _syn1;

    public ObjectValue _4;

    public boolean _syn2;

    public Object _5;

    public boolean _syn3;

}

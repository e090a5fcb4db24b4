/*
 * Holds an int state, Object _1, and ObjectValue _2 followed by the flag _syn0.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class MethodVisitor_visitLabelFrame {

    public int state;

    public Object _1;

    public ObjectValue _2;

    public boolean _syn0;

}

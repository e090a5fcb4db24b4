/*
 * getMethodKindFromAnnotTag saves its state here, with the result in _0, the tag in _1 and the
 * match flag in _2.
 */
package ballerina.jvm;

public class getMethodKindFromAnnotTagFrame {

    public int state;

    public Object _0;

    public Object _1;

    public boolean _syn0;

    public boolean _2;

    public String _5;

    public String _7;

}

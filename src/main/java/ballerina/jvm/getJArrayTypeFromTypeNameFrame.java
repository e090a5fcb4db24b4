/*
 * getJArrayTypeFromTypeName saves its state here: the result in _0, typeName in _1, dimensions in
 * _2, elementType in _7, wrapCount in _11, wrapLimit in _14, the loop test in _16 and arrayType in
 * _17.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class getJArrayTypeFromTypeNameFrame {

    public int state;

    public MapValue _0;

    public String _1;

    public boolean _syn0;

    public int _2;

    public boolean _syn1;

    public MapValue _3;

    public MapValue _4;

    public Object _7;

    public String _9;

    public long _11;

    public long _14;

    public boolean _16;

    public MapValue _17;

    public MapValue _18;

    public String _22;

    public long _26;

}

/*
 * getJTypeFromTypeName saves its state here, with the result in _0 and the name in _1. Each
 * primitive check then takes three slots in a row (the name, the equals result and the built
 * record), such as _3, _4 and _6 for byte. _59 holds the JRefType record and _63 its typeValue.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class getJTypeFromTypeNameFrame {

    public int state;

    public Object _0;

    public String _1;

    public boolean _syn0;

    public String _3;

    public boolean _4;

    public MapValue _6;

    public String _10;

    public boolean _11;

    public MapValue _13;

    public String _17;

    public boolean _18;

    public MapValue _20;

    public String _24;

    public boolean _25;

    public MapValue _27;

    public String _31;

    public boolean _32;

    public MapValue _34;

    public String _38;

    public boolean _39;

    public MapValue _41;

    public String _45;

    public boolean _46;

    public MapValue _48;

    public String _52;

    public boolean _53;

    public MapValue _55;

    public MapValue _59;

    public String _63;

}

/*
 * Holds just an int state and one Object field, _1, with no methods.
 */
package ballerina.jvm;

public class Label_$__init$Frame {

    public int state;

    public Object _1;

}

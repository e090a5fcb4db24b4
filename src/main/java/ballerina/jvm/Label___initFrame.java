/*
 * Holds an int state and two Object fields, _1 and _3, and nothing else.
 */
package ballerina.jvm;

public class Label___initFrame {

    public int state;

    public Object _1;

    public Object _3;

}

/*
 * Holds only an int state and a single Object field, _0, with no logic.
 */
package ballerina.jvm;

public class ballerina_jvm__stop_Frame {

    public int state;

    public Object _0;

}

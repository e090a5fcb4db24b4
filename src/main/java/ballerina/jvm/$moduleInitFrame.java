/*
 * Saved resume frame: state number, return value and one boolean.
 */
package ballerina.jvm;

public class $moduleInitFrame {

    public int state;

    public Object _ret;

    public boolean _0;

}

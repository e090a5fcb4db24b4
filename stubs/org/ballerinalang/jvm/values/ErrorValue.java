/* Stand-in for the language runtime's error value (outside code, not served by any registry). */
package org.ballerinalang.jvm.values;

/**
 * An error value of the language. It is returned as a value, or thrown as a panic.
 */
public class ErrorValue extends RuntimeException {
    public ErrorValue(String message) {
        super(message);
    }
}

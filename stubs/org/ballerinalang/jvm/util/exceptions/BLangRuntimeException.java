/* Stand-in for the language runtime's internal exception (outside code, not served by any registry). */
package org.ballerinalang.jvm.util.exceptions;

/**
 * A fault of the runtime itself, such as a look-up of a name that does not exist.
 */
public class BLangRuntimeException extends RuntimeException {
    public BLangRuntimeException(String message) {
        super(message);
    }
}

/* Stand-in for the language runtime's error factory (outside code, not served by any registry). */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Creates the runtime's error values.
 */
public class BallerinaErrors {
    public static ErrorValue createError(String message) {
        return new ErrorValue(message);
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("future is already cancelled");
    }
}

/* Stand-in for the language runtime's launcher error handling (outside code, not served by any registry). */
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Reports what a program's init or start ended with.
 */
public class RuntimeUtils {
    /**
     * Reports a panic on standard error and ends the process with status 1.
     */
    public static void handleRuntimeErrors(Throwable panic) {
        silentlyLogBadSad(panic);
        Runtime.getRuntime().exit(1);
    }

    /**
     * An error value that init or start returned is reported as a panic is; other values are not.
     */
    public static void handleRuntimeReturnValues(Object returnValue) {
        if (returnValue instanceof ErrorValue) {
            handleRuntimeErrors((ErrorValue) returnValue);
        }
    }

    /**
     * Reports a panic on standard error and goes on.
     */
    public static void silentlyLogBadSad(Throwable panic) {
        System.err.println("error: " + (panic instanceof ErrorValue ? panic.getMessage() : panic));
    }
}

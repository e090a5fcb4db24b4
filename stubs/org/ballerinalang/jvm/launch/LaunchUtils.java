/* Stand-in for the language runtime's launcher (outside code, not served by any registry). */
package org.ballerinalang.jvm.launch;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the program's configuration from its arguments, and tells the launch listeners that the
 * program starts and stops. No listener is installed in this build.
 */
public class LaunchUtils {
    /**
     * The key=value pairs given as arguments, each in the form --key=value.
     */
    public static final Map<String, String> CONFIGURATIONS = new LinkedHashMap<>();

    public static void initConfigurations(String[] args) {
        for (String arg : args) {
            int separator = arg.indexOf('=');
            if (arg.startsWith("--") && separator > 2) {
                CONFIGURATIONS.put(arg.substring(2, separator), arg.substring(separator + 1));
            }
        }
    }

    /**
     * Empty here; the runtime notifies each loaded launch listener.
     */
    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}

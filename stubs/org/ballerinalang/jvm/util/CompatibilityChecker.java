/* Stand-in for the language runtime's Java version check (outside code, not served by any registry). */
package org.ballerinalang.jvm.util;

/**
 * Warns when the running Java is older than the one the program was compiled for.
 */
public class CompatibilityChecker {
    /**
     * Compares versions such as 1.8.0_144 and 17.0.15 by their major version, then their update.
     */
    public static void verifyJavaCompatibility(String compiledVersion) {
        String runtimeVersion = System.getProperty("java.version");
        int[] runtime = majorAndUpdate(runtimeVersion);
        int[] compiled = majorAndUpdate(compiledVersion);
        if (runtime[0] < compiled[0] || (runtime[0] == compiled[0] && runtime[1] < compiled[1])) {
            System.err.println("warning: incompatible Java version: compiled for " + compiledVersion
                    + ", running on " + runtimeVersion);
        }
    }

    private static int[] majorAndUpdate(String version) {
        String[] parts = version.split("[._+-]");
        int major = Integer.parseInt(parts[0]);
        if (major == 1 && parts.length > 1) {
            int update = parts.length > 3 ? Integer.parseInt(parts[3].replaceAll("\\D.*", "")) : 0;
            return new int[] {Integer.parseInt(parts[1]), update};
        }
        return new int[] {major, parts.length > 2 ? Integer.parseInt(parts[2].replaceAll("\\D.*", "")) : 0};
    }
}

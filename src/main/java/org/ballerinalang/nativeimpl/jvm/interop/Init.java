package org.ballerinalang.nativeimpl.jvm.interop;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Native init of InteropValidator: sets up the class loader that the validators look classes up
 * through.
 */
public class Init {

    static final String CLASS_LOADER = "class_loader";

    /**
     * Keeps on the validator a class loader over the jars, each given as a URL or a file path. Its
     * parent is the system class loader, or with useSystemClassLoader false the platform class
     * loader, which sees the JDK's classes only.
     */
    public static void init(Strand strand, ObjectValue self, ArrayValue jarUrls, boolean useSystemClassLoader) {
        URL[] urls = new URL[jarUrls.size()];
        for (int i = 0; i < urls.length; i++) {
            String jarUrl = jarUrls.getString(i);
            try {
                // The inner try reads the entry as a URL. Anything without a known protocol is
                // retried as a path, and only a failure there reaches the outer catch.
                try {
                    urls[i] = new URL(jarUrl);
                } catch (MalformedURLException e) {
                    // No known protocol, so the entry is a file path.
                    urls[i] = Paths.get(jarUrl).toUri().toURL();
                }
            } catch (MalformedURLException e) {
                // The error is thrown, not returned, so one bad entry aborts the whole init
                // instead of being skipped.
                throw BallerinaErrors.createError("invalid jar url '" + jarUrl + "': " + e.getMessage());
            }
        }
        ClassLoader parent = useSystemClassLoader ? ClassLoader.getSystemClassLoader()
                : ClassLoader.getPlatformClassLoader();
        // loadClass reads this loader back under CLASS_LOADER, so init must run before any
        // validation.
        self.addNativeData(CLASS_LOADER, new URLClassLoader(urls, parent));
    }

    /**
     * Loads a class, named with dots or slashes, through the validator's class loader without
     * initialising it; null if there is no such class.
     */
    static Class<?> loadClass(ObjectValue self, String className) {
        try {
            // With initialize false, looking up a class never runs its static initialisers.
            // "java/lang/String" and "java.lang.String" find the same class.
            return Class.forName(className.replace('/', '.'), false,
                    (ClassLoader) self.getNativeData(CLASS_LOADER));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

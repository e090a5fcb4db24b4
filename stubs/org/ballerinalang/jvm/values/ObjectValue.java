/* Stand-in for the language runtime's object value interface (outside code, not served by any registry). */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;

/**
 * An object value of the language: its methods are called by name on a strand, its fields are
 * read and written by name, and native code may keep Java objects on it.
 */
public interface ObjectValue {
    Object call(Strand strand, String funcName, Object... args);

    Object get(String fieldName);

    void set(String fieldName, Object value);

    BObjectType getType();

    void addNativeData(String key, Object data);

    Object getNativeData(String key);
}

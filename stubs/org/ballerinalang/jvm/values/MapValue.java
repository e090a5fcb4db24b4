/* Stand-in for the language runtime's map and record value interface (outside code, not served by any registry). */
package org.ballerinalang.jvm.values;

import java.util.Map;

import org.ballerinalang.jvm.types.BType;

/**
 * A map or record value of the language, with its type.
 */
public interface MapValue<K, V> extends Map<K, V> {
    BType getType();

    K[] getKeys();
}

package ballerina.jvm;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value class for the {@code MethodType} record type, with its fields stored directly.
 *
 */
public class $value$MethodType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    ArrayValue paramTypes;
    Object retType;

    /**
     * Initializes the default field values of the record, resuming from a saved frame if present.
     */
    public static Object MethodType__init_(Strand strand, MapValue self) {
        // A cancelled strand stops before any field is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object retVal = null;
        int state = 0;
        // A positive resume index restores the return value, target record and state from the top
        // saved frame.
        if (strand.resumeIndex > 0) {
            MethodType__init_Frame frame = (MethodType__init_Frame) strand.frames[--strand.resumeIndex];
            retVal = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        // This record has no defaults to store, so state 0 only clears the return value.
        switch (state) {
            case 0:
                {
                    retVal = null;
                }
            // Case 0 falls through into this block, which ends the switch.
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                break;
            // Unknown states push a frame holding the return value, record and state, then return.
            default:
                {
                    // save the current state so the strand can resume later
                    MethodType__init_Frame frame = new MethodType__init_Frame();
                    frame._1 = retVal;
                    frame.$__self = self;
                    frame.state = state;
                    // The post-increment leaves the index one past the pushed frame, matching the
                    // pre-decrement on resume.
                    strand.frames[strand.resumeIndex++] = frame;
                    return retVal;
                }
        }
        return retVal;
    }

    /**
     * Get record value by field name.
     *
     * @param key field name
     * @return corresponding value
     */
    @Override
    public V get(Object key) {
        // Keys must be strings; other key types throw ClassCastException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "paramTypes":
                return (V) paramTypes;
            case "retType":
                return (V) retType;
        }
        // Names other than the two declared fields fall back to the inherited storage.
        return super.get(fieldName);
    }

    /**
     * Set record value by field name.
     *
     * @param key field name
     * @param value value to be set
     * @return the previous value
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "paramTypes":
                V paramTypes = (V) this.paramTypes;
                // A value of another type throws ClassCastException, because paramTypes is held as
                // an ArrayValue.
                this.paramTypes = (ArrayValue) value;
                return paramTypes;
            case "retType":
                V retType = (V) this.retType;
                // retType is stored as a plain Object, so any value type is accepted.
                this.retType = value;
                return retType;
        }
        return super.putValue(key, value);
    }

    /**
     * Return a new valueset of corresponding pairs of the structure.
     *
     * @return entry set
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Declared fields come first, in declaration order, then the inherited entries.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "paramTypes", (V) paramTypes));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "retType", (V) retType));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Check whether a field is present.
     *
     * @param key field name
     * @return flag indicating the presence of the value
     */
    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        // Both declared fields always count as present, even when null.
        switch (fieldName) {
            case "paramTypes":
                return true;
            case "retType":
                return true;
        }
        return super.containsKey(fieldName);
    }

    /**
     * Return the values of corresponding pairs of the structure.
     *
     * @return values
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) paramTypes);
        values.add((V) retType);
        values.addAll(super.values());
        return values;
    }

    /**
     * Return the number of entries of the structure.
     *
     * @return entry count
     */
    @Override
    public int size() {
        int size = super.size();
        // The two declared fields always count; with no extra fields the size is 2.
        size += 2;

        return size;
    }

    /**
     * Clear all the entries from the structure.
     *
     */
    @Override
    public void clear() {
        // Clearing is refused because declared fields cannot be removed.
        throw new UnsupportedOperationException();
    }

    /**
     * Remove the value for the given entry from the structure.
     *
     * @return the value of the removed field
     */
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before the key is inspected.
        this.validateFreezeStatus();
        switch (fieldName) {
            case "paramTypes":
                throw new UnsupportedOperationException();
            case "retType":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * Return the value of keys in the structure.
     *
     * @return keys
     */
    @Override
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "paramTypes");
        keys.add((K) "retType");
        keys.addAll(super.keySet());
        // The array is built as String[], matching the string-only keys.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$MethodType(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        MethodType__init_(strand, self);
    }
}

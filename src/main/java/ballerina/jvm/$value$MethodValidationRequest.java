/*
 * Holds a MethodValidationRequest record in Java fields instead of inherited map entries, with one
 * optional field, paramTypeConstraints, tracked by a presence flag. Map operations switch on the
 * key: the six record keys are served from the fields and any other key goes to MapValueImpl.
 * entrySet, values, getKeys and size list or count the record fields ahead of the inherited
 * entries. putValue sets the presence flag and remove clears it together with the value, and get,
 * containsKey, entrySet, values, size and getKeys all consult it. $init runs
 * MethodValidationRequest__init_, which defaults restParamExist to false.
 */
package ballerina.jvm;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value class for the {@code MethodValidationRequest} record type, with its fields stored directly.
 *
 */
public class $value$MethodValidationRequest<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Record fields; key "class" maps to className, and putValue never passes any of these keys to
     * the inherited map.
     */
    String name;
    Object kind;
    String className;
    Object bFuncType;
    /**
     * Whenever paramTypeConstraintsPresent is false this field is null, since only putValue sets
     * the flag and remove clears both together.
     */
    ArrayValue paramTypeConstraints;
    /**
     * Presence flag for the optional field; it is true after any put, even of null, and false
     * after remove or on a new record.
     */
    boolean paramTypeConstraintsPresent;
    /**
     * Set to false by the initializer; as a primitive it also reads false before that.
     */
    boolean restParamExist;

    /**
     * Initializes the default field values of the record, resuming from a saved frame if present.
     */
    public static Object MethodValidationRequest__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean boolTemp0 = false;
        String strTemp0 = null;
        Object retVal = null;
        int state = 0;
        // When resuming, pops the saved frame and restores self and the locals from it in place of
        // the arguments.
        if (strand.resumeIndex > 0) {
            MethodValidationRequest__init_Frame frame =
                    (MethodValidationRequest__init_Frame) strand.frames[--strand.resumeIndex];
            retVal = frame._1;
            self = frame.$__self;
            boolTemp0 = frame._2;
            strTemp0 = frame._4;
            state = frame.state;
        }
        // State 0 falls through into case 1; states 1 to 3 end normally, and any other state
        // pushes a new frame in default.
        switch (state) {
            case 0:
                {
                    // Only restParamExist gets a default; paramTypeConstraints is left absent, so
                    // a fresh record counts five record entries.
                    MapUtils.handleMapStore(self, "restParamExist", false);
                    retVal = null;
                }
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
            default:
                {
                    // save the current state so the strand can resume later
                    MethodValidationRequest__init_Frame frame = new MethodValidationRequest__init_Frame();
                    frame._1 = retVal;
                    frame.$__self = self;
                    frame._2 = boolTemp0;
                    frame._4 = strTemp0;
                    frame.state = state;
                    // Post-increment, so the next resume's pre-decrement reads this same slot.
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
        String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return (V) name;
            case "kind":
                return (V) kind;
            case "class":
                return (V) className;
            case "bFuncType":
                return (V) bFuncType;
            case "paramTypeConstraints":
                // An absent optional field answers null at once without consulting the inherited
                // map.
                if (!paramTypeConstraintsPresent) {
                    return null;
                }
                return (V) paramTypeConstraints;
            case "restParamExist":
                return (V) (Boolean) restParamExist;
        }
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
            case "name":
                V name = (V) this.name;
                this.name = (String) value;
                return name;
            case "kind":
                V kind = (V) this.kind;
                this.kind = value;
                return kind;
            case "class":
                V className = (V) this.className;
                this.className = (String) value;
                return className;
            case "bFuncType":
                V bFuncType = (V) this.bFuncType;
                this.bFuncType = value;
                return bFuncType;
            case "paramTypeConstraints":
                V paramTypeConstraints = (V) this.paramTypeConstraints;
                this.paramTypeConstraints = (ArrayValue) value;
                // Any put marks the field present, so putting null makes containsKey true while
                // get still returns null.
                this.paramTypeConstraintsPresent = true;
                return paramTypeConstraints;
            case "restParamExist":
                V restParamExist = (V) (Boolean) this.restParamExist;
                // A null value throws NullPointerException on unboxing.
                this.restParamExist = (Boolean) value;
                return restParamExist;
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
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "name", (V) name));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "kind", (V) kind));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "class", (V) className));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "bFuncType", (V) bFuncType));
        // The optional entry appears only while present, keeping the entries in step with size and
        // getKeys.
        if (this.paramTypeConstraintsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "paramTypeConstraints", (V) paramTypeConstraints));
        }
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "restParamExist", (V) (Boolean) restParamExist));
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
        switch (fieldName) {
            case "name":
                return true;
            case "kind":
                return true;
            case "class":
                return true;
            case "bFuncType":
                return true;
            case "paramTypeConstraints":
                // Reports the flag, not whether the stored value is null.
                return this.paramTypeConstraintsPresent;
            case "restParamExist":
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
        values.add((V) name);
        values.add((V) kind);
        values.add((V) className);
        values.add((V) bFuncType);
        // Skipped while absent, as in entrySet.
        if (this.paramTypeConstraintsPresent) {
            values.add((V) paramTypeConstraints);
        }
        values.add((V) (Boolean) restParamExist);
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
        // Five record fields are always counted and the optional one only when present: with it
        // set and no other keys size is 6, and after removing it size is 5.
        if (this.paramTypeConstraintsPresent) {
            size++;
        }
        size += 5;

        return size;
    }

    /**
     * Clear all the entries from the structure.
     *
     */
    @Override
    public void clear() {
        // Refused for all entries, inherited ones included.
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
        // The freeze check precedes the key switch, so even the removable key is subject to it.
        this.validateFreezeStatus();
        switch (fieldName) {
            case "name":
                // Required fields cannot be removed.
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "class":
                throw new UnsupportedOperationException();
            case "bFuncType":
                throw new UnsupportedOperationException();
            case "paramTypeConstraints":
                // The only removable record field: clears the flag and the value and returns the
                // old value, which is null if it was already absent.
                this.paramTypeConstraintsPresent = false;
                V paramTypeConstraints = (V) this.paramTypeConstraints;
                this.paramTypeConstraints = null;
                return paramTypeConstraints;
            case "restParamExist":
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
        keys.add((K) "name");
        keys.add((K) "kind");
        keys.add((K) "class");
        keys.add((K) "bFuncType");
        // Listed only while present, which keeps the key list in step with size.
        if (this.paramTypeConstraintsPresent) {
            keys.add((K) "paramTypeConstraints");
        }
        keys.add((K) "restParamExist");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * Fields start at Java defaults, so the optional field begins absent.
     */
    public $value$MethodValidationRequest(BType type) {
        super(type);
    }

    /**
     * Runs the record initializer and drops its result.
     */
    public static void $init(Strand strand, MapValue self) {
        MethodValidationRequest__init_(strand, self);
    }
}

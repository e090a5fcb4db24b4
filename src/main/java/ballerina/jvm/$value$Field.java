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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value class for the {@code Field} record type, with its fields stored directly.
 *
 */
public class $value$Field<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * The six record fields live in Java fields. get, putValue, containsKey, remove, entrySet,
     * values, getKeys and size each list the same six names, so adding a field means updating
     * every one of them.
     */
    String name;
    String className;
    /**
     * isStatic is a primitive, so it reads as false until set and never as null.
     */
    boolean isStatic;
    Object method;
    String sig;
    MapValue fType;

    /**
     * Initializes the default field values of the record, resuming from a saved frame if present.
     */
    public static Object Field__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean boolTemp0 = false;
        String strTemp0 = null;
        Object retVal = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Field__init_Frame frame = (Field__init_Frame) strand.frames[--strand.resumeIndex];
            retVal = frame._1;
            self = frame.$__self;
            boolTemp0 = frame._2;
            strTemp0 = frame._4;
            state = frame.state;
        }
        switch (state) {
            // State 0 stores the default and then falls into case 1, which breaks. Only a state
            // outside 0 to 3 reaches default, which saves a frame.
            case 0:
                {
                    // Only isStatic gets a default, false.
                    MapUtils.handleMapStore(self, "isStatic", false);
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
                    Field__init_Frame frame = new Field__init_Frame();
                    frame._1 = retVal;
                    frame.$__self = self;
                    frame._2 = boolTemp0;
                    frame._4 = strTemp0;
                    frame.state = state;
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
            // The record field "class" is held in className because "class" is a Java keyword.
            case "class":
                return (V) className;
            case "isStatic":
                return (V) (Boolean) isStatic;
            case "method":
                return (V) method;
            case "sig":
                return (V) sig;
            case "fType":
                return (V) fType;
        }
        // Any other key falls through to the underlying map.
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
                // A value that is not a String throws ClassCastException. The same holds for each
                // typed field below.
                this.name = (String) value;
                return name;
            case "class":
                V className = (V) this.className;
                this.className = (String) value;
                return className;
            case "isStatic":
                V isStatic = (V) (Boolean) this.isStatic;
                // Storing null here throws NullPointerException when it is unboxed to the
                // primitive field.
                this.isStatic = (Boolean) value;
                return isStatic;
            case "method":
                V method = (V) this.method;
                this.method = value;
                return method;
            case "sig":
                V sig = (V) this.sig;
                this.sig = (String) value;
                return sig;
            case "fType":
                V fType = (V) this.fType;
                // fType accepts only a MapValue.
                this.fType = (MapValue) value;
                return fType;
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
        // The fixed fields come first in declaration order, followed by the map's own entries;
        // LinkedHashSet keeps that order.
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "name", (V) name));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "class", (V) className));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "isStatic", (V) (Boolean) isStatic));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "method", (V) method));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "sig", (V) sig));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "fType", (V) fType));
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
                // The fixed fields always count as present, even when they hold null.
                return true;
            case "class":
                return true;
            case "isStatic":
                return true;
            case "method":
                return true;
            case "sig":
                return true;
            case "fType":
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
        values.add((V) className);
        values.add((V) (Boolean) isStatic);
        values.add((V) method);
        values.add((V) sig);
        values.add((V) fType);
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
        // The six fixed fields are always counted. With no other entries, size is 6.
        size += 6;

        return size;
    }

    /**
     * Clear all the entries from the structure.
     *
     */
    @Override
    public void clear() {
        // Clearing would have to drop the fixed fields, which cannot be removed.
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
        // The freeze check runs before the name check, so a frozen record throws for any key.
        this.validateFreezeStatus();
        switch (fieldName) {
            case "name":
                throw new UnsupportedOperationException();
            case "class":
                throw new UnsupportedOperationException();
            case "isStatic":
                throw new UnsupportedOperationException();
            case "method":
                throw new UnsupportedOperationException();
            case "sig":
                throw new UnsupportedOperationException();
            case "fType":
                throw new UnsupportedOperationException();
        }
        // Only keys held in the underlying map can be removed.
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
        keys.add((K) "class");
        keys.add((K) "isStatic");
        keys.add((K) "method");
        keys.add((K) "sig");
        keys.add((K) "fType");
        keys.addAll(super.keySet());
        // The key array is created as String[], so every key must be a String.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$Field(BType type) {
        super(type);
    }

    /**
     * Entry point that runs the default-value initialiser; its return value is discarded.
     */
    public static void $init(Strand strand, MapValue self) {
        // The initialiser's return value is ignored here; if the strand yields, the saved frame
        // stays on the strand.
        Field__init_(strand, self);
    }
}

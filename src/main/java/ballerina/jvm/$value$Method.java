/*
 * Keeps the eight fields of a Method record in plain Java fields instead of the inherited map, and
 * reroutes each map operation by key. get, putValue, containsKey and remove switch on the field
 * name. They handle the eight fixed keys themselves and pass any other key to MapValueImpl.
 * entrySet, values and getKeys build fresh collections with the fixed fields first, in declaration
 * order, followed by the inherited entries, and size adds 8 to the inherited count. $init runs
 * Method__init_, which stores false into isInterface and isStatic and can restore its locals from,
 * or save them to, a frame on the strand.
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
 * Value class for the {@code Method} record type, with its fields stored directly.
 *
 */
public class $value$Method<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Fixed record fields; putValue keeps these keys out of the inherited map, so super.size() and
     * super.keySet() do not count them. Key "class" reads className and key "throws" reads
     * throwsTypes.
     */
    String name;
    String className;
    /**
     * A primitive boolean, so it reads false before any store; get, entrySet and values box it
     * into a Boolean.
     */
    boolean isInterface;
    Object kind;
    boolean isStatic;
    String sig;
    /**
     * putValue casts to MapValue, so storing another type under "mType" throws ClassCastException
     * and leaves the old value in place.
     */
    MapValue mType;
    ArrayValue throwsTypes;

    /**
     * Initializes the default field values of the record, resuming from a saved frame if present.
     */
    public static Object Method__init_(Strand strand, MapValue self) {
        // Cancellation is checked first, so a cancelled strand throws without touching self or the
        // frame stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean boolTemp0 = false;
        String strTemp0 = null;
        boolean boolTemp1 = false;
        String strTemp1 = null;
        Object retVal = null;
        int state = 0;
        // A positive resumeIndex means a saved frame is waiting; the pre-decrement pops it, so
        // with resumeIndex 1 the frame at frames[0] is read and the index drops to 0.
        if (strand.resumeIndex > 0) {
            Method__init_Frame frame = (Method__init_Frame) strand.frames[--strand.resumeIndex];
            retVal = frame._1;
            self = frame.$__self;
            boolTemp0 = frame._2;
            strTemp0 = frame._4;
            boolTemp1 = frame._5;
            strTemp1 = frame._7;
            state = frame.state;
        }
        // State 0 has no break and falls into case 1, which breaks; states 1 to 3 do nothing more;
        // any other state reaches default and saves a frame.
        switch (state) {
            case 0:
                {
                    // Defaults go through MapUtils.handleMapStore rather than direct field writes;
                    // only isInterface and isStatic get one, and the other six fields stay null
                    // until set.
                    MapUtils.handleMapStore(self, "isInterface", false);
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
            // Copies the current locals into a new frame and pushes it; the post-increment lets
            // the next call's pre-decrement find it, e.g. index 0 stores at frames[0] and becomes
            // 1.
            default:
                {
                    // save the current state so the strand can resume later
                    Method__init_Frame frame = new Method__init_Frame();
                    frame._1 = retVal;
                    frame.$__self = self;
                    frame._2 = boolTemp0;
                    frame._4 = strTemp0;
                    frame._5 = boolTemp1;
                    frame._7 = strTemp1;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return retVal;
                }
        }
        // On the state-0 path retVal is null; on a resumed call in states 1 to 3 it is whatever
        // frame._1 held.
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
        // A key that is not a String throws ClassCastException here, and a null key throws
        // NullPointerException at the switch.
        String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return (V) name;
            case "class":
                return (V) className;
            case "isInterface":
                return (V) (Boolean) isInterface;
            case "kind":
                return (V) kind;
            case "isStatic":
                return (V) (Boolean) isStatic;
            case "sig":
                return (V) sig;
            case "mType":
                return (V) mType;
            case "throws":
                return (V) throwsTypes;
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
        // Returns the previous value of a fixed field; the new value is cast to the field's type
        // first, so a wrong type throws ClassCastException before the field changes.
        String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                V name = (V) this.name;
                this.name = (String) value;
                return name;
            case "class":
                V className = (V) this.className;
                this.className = (String) value;
                return className;
            case "isInterface":
                V isInterface = (V) (Boolean) this.isInterface;
                // Unboxing a null value throws NullPointerException, so isInterface cannot be set
                // to null.
                this.isInterface = (Boolean) value;
                return isInterface;
            case "kind":
                V kind = (V) this.kind;
                this.kind = value;
                return kind;
            case "isStatic":
                V isStatic = (V) (Boolean) this.isStatic;
                this.isStatic = (Boolean) value;
                return isStatic;
            case "sig":
                V sig = (V) this.sig;
                this.sig = (String) value;
                return sig;
            case "mType":
                V mType = (V) this.mType;
                this.mType = (MapValue) value;
                return mType;
            case "throws":
                V throwsTypes = (V) this.throwsTypes;
                this.throwsTypes = (ArrayValue) value;
                return throwsTypes;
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
        // A fresh LinkedHashSet keeps the fixed fields first in a fixed order; editing the
        // returned set does not change the record.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "name", (V) name));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "class", (V) className));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "isInterface", (V) (Boolean) isInterface));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "kind", (V) kind));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "isStatic", (V) (Boolean) isStatic));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "sig", (V) sig));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "mType", (V) mType));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "throws", (V) throwsTypes));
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
        // The fixed keys report present even while their field is null.
        String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return true;
            case "class":
                return true;
            case "isInterface":
                return true;
            case "kind":
                return true;
            case "isStatic":
                return true;
            case "sig":
                return true;
            case "mType":
                return true;
            case "throws":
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
        values.add((V) (Boolean) isInterface);
        values.add((V) kind);
        values.add((V) (Boolean) isStatic);
        values.add((V) sig);
        values.add((V) mType);
        values.add((V) throwsTypes);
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
        // The eight fixed fields are always counted, null or not; a record with two extra keys in
        // the inherited map reports 10.
        size += 8;

        return size;
    }

    /**
     * Clear all the entries from the structure.
     *
     */
    @Override
    public void clear() {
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
        // The freeze check runs before the key is examined, so it applies to fixed and inherited
        // keys alike.
        this.validateFreezeStatus();
        switch (fieldName) {
            case "name":
                // None of the eight fixed fields can be removed; only other keys reach
                // super.remove.
                throw new UnsupportedOperationException();
            case "class":
                throw new UnsupportedOperationException();
            case "isInterface":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "isStatic":
                throw new UnsupportedOperationException();
            case "sig":
                throw new UnsupportedOperationException();
            case "mType":
                throw new UnsupportedOperationException();
            case "throws":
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
        // Lists keys in the same order as entrySet; because it is a set, a name that the inherited
        // map also holds appears only once.
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "name");
        keys.add((K) "class");
        keys.add((K) "isInterface");
        keys.add((K) "kind");
        keys.add((K) "isStatic");
        keys.add((K) "sig");
        keys.add((K) "mType");
        keys.add((K) "throws");
        keys.addAll(super.keySet());
        // The runtime array type is String[], whatever K is.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * Fields start at Java defaults; Method__init_ is what stores the record's false defaults.
     */
    public $value$Method(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Method__init_(strand, self);
    }
}

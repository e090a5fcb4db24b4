/*
 * Stores a record-like map where five keys (typeName, jTypeKind, typeValue, isInterface and
 * isArray) live in Java fields. Every other key goes to the MapValueImpl storage. JRefType__init_
 * writes defaults for four of these keys through MapUtils.handleMapStore. It pops its locals from
 * the Strand on resume and pushes them back in a frame when it stops early. The map overrides list
 * the five fields before the inherited entries, and clear and remove refuse to drop a fixed field.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$JRefType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object typeName;
    Object jTypeKind;
    /**
     * Declared String, so putValue casts on store, and a non-String value for this key throws
     * ClassCastException. JRefType__init_ writes no default here, so the field stays null until
     * something stores it.
     */
    String typeValue;
    boolean isInterface;
    boolean isArray;

    /**
     * Sets the defaults for a fresh record: typeName to "platform", jTypeKind to "ref" and both
     * flags to false. If the strand is cancelled it throws at once. If resumeIndex is above zero,
     * it first pops the top frame and restores each saved local and the state from it.
     */
    public static Object JRefType__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedObj = null;
        String savedStr = null;
        String savedStr1 = null;
        Object savedObj1 = null;
        String savedStr2 = null;
        String savedStr3 = null;
        boolean savedFlag = false;
        String savedStr4 = null;
        boolean savedFlag1 = false;
        String savedStr5 = null;
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            JRefType__init_Frame frame = (JRefType__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            savedObj = frame._2;
            savedStr = frame._3;
            savedStr1 = frame._5;
            savedObj1 = frame._6;
            savedStr2 = frame._7;
            savedStr3 = frame._9;
            savedFlag = frame._10;
            savedStr4 = frame._12;
            savedFlag1 = frame._13;
            savedStr5 = frame._15;
            state = frame.state;
        }
        // State 0 does the stores and then falls into case 1, whose break skips the default
        // branch. A run from state 0 therefore returns null without pushing a frame.
        switch (state) {
            case 0:
                {
                    // Each string default is checked by TypeChecker.checkCast against a finite
                    // type whose value space is a one-element set holding exactly that string.
                    Set<Object> typeNameValueSpace = new LinkedHashSet<>();
                    typeNameValueSpace.add("platform");
                    MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast("platform", new BFiniteType("$anonType$109", typeNameValueSpace, 6)));
                    Set<Object> jTypeKindValueSpace = new LinkedHashSet<>();
                    jTypeKindValueSpace.add("ref");
                    MapUtils.handleMapStore(self, "jTypeKind", TypeChecker.checkCast("ref", new BFiniteType("$anonType$20", jTypeKindValueSpace, 6)));
                    MapUtils.handleMapStore(self, "isInterface", false);
                    MapUtils.handleMapStore(self, "isArray", false);
                    result = null;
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
                {
                    break;
                }
            default:
                {
                    JRefType__init_Frame frame = new JRefType__init_Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame._2 = savedObj;
                    frame._3 = savedStr;
                    frame._5 = savedStr1;
                    frame._6 = savedObj1;
                    frame._7 = savedStr2;
                    frame._9 = savedStr3;
                    frame._10 = savedFlag;
                    frame._12 = savedStr4;
                    frame._13 = savedFlag1;
                    frame._15 = savedStr5;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // Keys are cast to String, so a non-String key throws ClassCastException and a null key
        // throws NullPointerException in the switch. The two flags are boxed on the way out.
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return (V) typeName;
            case "typeValue":
                return (V) typeValue;
            case "jTypeKind":
                return (V) jTypeKind;
            case "isInterface":
                return (V) Boolean.valueOf(isInterface);
            case "isArray":
                return (V) Boolean.valueOf(isArray);
        }

        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the old value, as a put does. The flags are unboxed through a Boolean cast, so a
        // null or non-Boolean value throws before anything is stored.
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                V typeNameOldVal = (V) typeName;
                this.typeName = value;
                return typeNameOldVal;
            case "typeValue":
                V typeValueOldVal = (V) typeValue;
                this.typeValue = (String) value;
                return typeValueOldVal;
            case "jTypeKind":
                V jTypeKindOldVal = (V) jTypeKind;
                this.jTypeKind = value;
                return jTypeKindOldVal;
            case "isInterface":
                V isInterfaceOldVal = (V) Boolean.valueOf(this.isInterface);
                this.isInterface = (Boolean) value;
                return isInterfaceOldVal;
            case "isArray":
                V isArrayOldVal = (V) Boolean.valueOf(this.isArray);
                this.isArray = (Boolean) value;
                return isArrayOldVal;
        }

        return super.putValue(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a new LinkedHashSet on each call, with the five fields first and then the
        // inherited entries. The SimpleEntry objects are copies, so setValue on one of them leaves
        // the fields unchanged.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<>((K) "typeName", (V) typeName));
        entries.add(new AbstractMap.SimpleEntry<>((K) "jTypeKind", (V) jTypeKind));
        entries.add(new AbstractMap.SimpleEntry<>((K) "typeValue", (V) typeValue));
        entries.add(new AbstractMap.SimpleEntry<>((K) "isInterface", (V) Boolean.valueOf(isInterface)));
        entries.add(new AbstractMap.SimpleEntry<>((K) "isArray", (V) Boolean.valueOf(isArray)));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String keyName = (String) key;
        // A field name reports true even while its field holds null, for example typeValue before
        // any store.
        switch (keyName) {
            case "typeName":
                return true;
            case "typeValue":
                return true;
            case "jTypeKind":
                return true;
            case "isInterface":
                return true;
            case "isArray":
                return true;
        }

        return super.containsKey(keyName);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) typeName);
        values.add((V) jTypeKind);
        values.add((V) typeValue);
        values.add((V) Boolean.valueOf(isInterface));
        values.add((V) Boolean.valueOf(isArray));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Adds 5 whether or not the fields are set, so a record with no extra keys has size 5.
        int fieldCount = super.size();
        fieldCount += 5;
        return fieldCount;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = (String) key;
        // This runs before the key switch, so it applies to every key. Only keys outside the five
        // reach the inherited remove.
        super.validateFreezeStatus();

        switch (fieldName) {
            case "typeName":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
            case "jTypeKind":
                throw new UnsupportedOperationException();
            case "isInterface":
                throw new UnsupportedOperationException();
            case "isArray":
                throw new UnsupportedOperationException();
        }

        return super.remove(fieldName);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // The LinkedHashSet keeps the five names first and drops an inherited key that repeats one
        // of them. The array is built as String[] and cast to K[].
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "typeName");
        keySet.add((K) "jTypeKind");
        keySet.add((K) "typeValue");
        keySet.add((K) "isInterface");
        keySet.add((K) "isArray");
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$JRefType(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        JRefType__init_(strand, self);
    }
}

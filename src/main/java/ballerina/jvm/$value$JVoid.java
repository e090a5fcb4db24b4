/*
 * Stores a record map where typeName and jTypeKind are Java fields and other keys use the
 * MapValueImpl storage underneath. JVoid__init_ fills those fields with "platform" and "void",
 * each passed through checkCast against a one-value finite type, and keeps its locals in a Strand
 * frame if interrupted. The map overrides list the fields ahead of inherited data, and removing a
 * field or clearing the map throws.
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

public class $value$JVoid<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object typeName;
    Object jTypeKind;

    /**
     * Throws a cancelled-future error if the strand is cancelled. A positive resumeIndex means a
     * saved frame exists, and its locals and state are restored before the switch.
     */
    public static Object JVoid__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedObj = null;
        String savedStr = null;
        String savedStr1 = null;
        Object savedObj1 = null;
        String savedStr2 = null;
        String savedStr3 = null;
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            JVoid__init_Frame frame = (JVoid__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            savedObj = frame._2;
            savedStr = frame._3;
            savedStr1 = frame._5;
            savedObj1 = frame._6;
            savedStr2 = frame._7;
            savedStr3 = frame._9;
            state = frame.state;
        }
        // Case 0 falls through into case 1, whose break leaves the switch, so a normal run returns
        // null and pushes nothing.
        switch (state) {
            case 0:
                {
                    Set<Object> typeNameValueSpace = new LinkedHashSet<>();
                    typeNameValueSpace.add("platform");
                    MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast("platform", new BFiniteType("$anonType$109", typeNameValueSpace, 6)));
                    Set<Object> jTypeKindValueSpace = new LinkedHashSet<>();
                    jTypeKindValueSpace.add("void");
                    // jTypeKind is stored as "void" only after checkCast accepts it against a
                    // finite type holding that one string.
                    MapUtils.handleMapStore(self, "jTypeKind", TypeChecker.checkCast("void", new BFiniteType("$anonType$18", jTypeKindValueSpace, 6)));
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
                    JVoid__init_Frame frame = new JVoid__init_Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame._2 = savedObj;
                    frame._3 = savedStr;
                    frame._5 = savedStr1;
                    frame._6 = savedObj1;
                    frame._7 = savedStr2;
                    frame._9 = savedStr3;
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
        // Throws ClassCastException for a non-String key and NullPointerException for a null key.
        // Names other than the two fields fall back to the inherited lookup.
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return (V) typeName;
            case "jTypeKind":
                return (V) jTypeKind;
        }

        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // Gives back the previous field value and overwrites it. Anything else is delegated to the
        // inherited store.
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                V typeNameOldVal = (V) typeName;
                this.typeName = value;
                return typeNameOldVal;
            case "jTypeKind":
                V jTypeKindOldVal = (V) jTypeKind;
                this.jTypeKind = value;
                return jTypeKindOldVal;
        }

        return super.putValue(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // Produces a freshly built, ordered snapshot with the two fields first. The entries are
        // detached copies of the current field values.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<>((K) "typeName", (V) typeName));
        entries.add(new AbstractMap.SimpleEntry<>((K) "jTypeKind", (V) jTypeKind));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // Returns true for either field name regardless of whether that field holds null.
        String keyName = (String) key;
        switch (keyName) {
            case "typeName":
                return true;
            case "jTypeKind":
                return true;
        }

        return super.containsKey(keyName);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) typeName);
        values.add((V) jTypeKind);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The two fields are counted even when null, so an otherwise empty record reports 2.
        int fieldCount = super.size();
        fieldCount += 2;
        return fieldCount;
    }

    @Override
    public void clear() {
        // Unconditional, so the fixed keys always survive.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = (String) key;
        // Runs for every key before the switch decides whether the key is fixed.
        super.validateFreezeStatus();

        switch (fieldName) {
            case "typeName":
                throw new UnsupportedOperationException();
            case "jTypeKind":
                throw new UnsupportedOperationException();
        }

        return super.remove(fieldName);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Field names lead the set, and an inherited duplicate is merged away by LinkedHashSet.
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "typeName");
        keySet.add((K) "jTypeKind");
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$JVoid(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        JVoid__init_(strand, self);
    }
}

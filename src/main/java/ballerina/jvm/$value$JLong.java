/*
 * Keeps the keys "typeName" and "jTypeKind" of a map value in two Java fields and leaves every
 * other key to the parent MapValueImpl. The static init routine, reached through $init, stops on a
 * cancelled strand, restores saved locals on resume, then stores "platform" and "long" into those
 * keys after finite-type casts. The Map overrides route the two keys to the fields and list them
 * ahead of the parent's entries.
 */
package ballerina.jvm;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$JLong<K, V extends java.lang.Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Resumable on the strand: state comes from a popped frame when resumeIndex is above zero,
     * else 0, and every path shown returns null.
     */
    @java.lang.SuppressWarnings ("unchecked")
    public static java.lang.Object JLong__init_(Strand strand, MapValue $__self) {
        // A cancelled strand aborts here, before either key is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object result = null;
        java.lang.Object defaultTypeName = null;
        java.lang.String defaultJTypeKind = null;
        java.lang.String $__temp_2 = null;
        java.lang.Object $__temp_3 = null;
        java.lang.String $__temp_4 = null;
        java.lang.String $__temp_5 = null;
        int state = 0;
        // The pre-decrement pops the top frame, matching the post-increment push in the default
        // branch below.
        if (strand.resumeIndex > 0) {
            JLong__init_Frame frame = (JLong__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $__self = frame.$__self;
            defaultTypeName = frame._2;
            defaultJTypeKind = frame._3;
            $__temp_2 = frame._5;
            $__temp_3 = frame._6;
            $__temp_4 = frame._7;
            $__temp_5 = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                defaultTypeName = "platform";
                Set typeNameValueSpace = new LinkedHashSet<>();
                typeNameValueSpace.add("platform");
                // The cast checks "platform" against a finite type whose value space holds only
                // that string before MapUtils.handleMapStore writes it under "typeName".
                MapUtils.handleMapStore($__self, "typeName", TypeChecker.checkCast(defaultTypeName, new BFiniteType("$anonType$109", typeNameValueSpace, 6)));
                defaultJTypeKind = "long";
                Set jTypeKindValueSpace = new LinkedHashSet<>();
                jTypeKindValueSpace.add("long");
                MapUtils.handleMapStore($__self, "jTypeKind", TypeChecker.checkCast(defaultJTypeKind, new BFiniteType("$anonType$14", jTypeKindValueSpace, 6)));
                result = null;
            // State 0 falls through here after both stores; states 1 to 3 return null without
            // writing anything.
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // unknown state: save the locals so the strand can resume here
                JLong__init_Frame frame = new JLong__init_Frame();
                frame._1 = result;
                frame.$__self = $__self;
                frame._2 = defaultTypeName;
                frame._3 = defaultJTypeKind;
                frame._5 = $__temp_2;
                frame._6 = $__temp_3;
                frame._7 = $__temp_4;
                frame._9 = $__temp_5;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    java.lang.Object typeName;
    java.lang.Object jTypeKind;


    /**
     * The String cast makes a non-String key throw ClassCastException, and a null key makes the
     * switch throw NullPointerException; putValue, containsKey and remove share this.
     */
    @java.lang.Override
    public V get(java.lang.Object key) {
        String k = (String)key;
        switch (k) {
            case "typeName": return (V) typeName;
            case "jTypeKind": return (V) jTypeKind;
            default: return super.get(k);
        }
    }

    /**
     * A fixed key swaps its field and returns the old value, for example null on the first store
     * of "long" into jTypeKind.
     */
    @java.lang.Override
    protected V putValue(K k, V v) {
        String key = (String)k;
        switch (key) {
            case "typeName":
                java.lang.Object $oldTypeName = typeName;
                typeName = v;
                return (V) $oldTypeName;
            case "jTypeKind":
                java.lang.Object $oldJTypeKind = jTypeKind;
                jTypeKind = v;
                return (V) $oldJTypeKind;
            default: return super.putValue(k, v);
        }
    }

    /**
     * Insertion order puts the two fixed entries first, then the parent's entries in the parent's
     * order.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings ("unchecked")
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        set.add(new AbstractMap.SimpleEntry("typeName", typeName));
        set.add(new AbstractMap.SimpleEntry("jTypeKind", jTypeKind));
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * Reports true for the fixed keys even while their fields are still null.
     */
    @java.lang.Override
    public boolean containsKey(java.lang.Object key) {
        String k = (String)key;
        switch (k) {
            case "typeName": return true;
            case "jTypeKind": return true;
            default: return super.containsKey(k);
        }
    }

    @java.lang.Override
    public java.util.Collection<V> values() {
        List vals = new ArrayList<>();
        vals.add((V) typeName);
        vals.add((V) jTypeKind);
        vals.addAll(super.values());
        return vals;
    }

    /**
     * Parent entries plus two: three parent entries give 5, and an empty parent still gives 2.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings ("unchecked")
    public int size() {
        int size = super.size();
        // the two fixed fields are not held by the parent map
        size +=2;
        return size;
    }

    /**
     * Refused, since the two field-backed keys can never be removed.
     */
    @java.lang.Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before the switch, so it comes before a fixed key is refused; other
     * keys go to the parent's remove.
     */
    @java.lang.Override
    public V remove(java.lang.Object key) {
        String k = (String)key;
        super.validateFreezeStatus();
        switch (k) {
            case "typeName": throw new UnsupportedOperationException();
            case "jTypeKind": throw new UnsupportedOperationException();
            default: return super.remove(k);
        }
    }

    /**
     * Fixed keys first, then the parent's keys; the runtime array is a String[] cast to K[].
     */
    @java.lang.SuppressWarnings ("unchecked")
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        set.add("typeName");
        set.add("jTypeKind");
        set.addAll(super.keySet());
        return (K[]) set.toArray(new String[set.size()]);
    }

    public $value$JLong(BType type) {
        super(type);
    }
    public static void $init(Strand strand, MapValue $__self) {
        JLong__init_(strand, $__self);
    }

}

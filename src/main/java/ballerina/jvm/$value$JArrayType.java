/*
 * Represents a map with three fixed keys, typeName, jTypeKind and elementType, stored in Java
 * fields, with any other key kept by the MapValueImpl parent. The initializer stores "platform"
 * under typeName and "array" under jTypeKind through MapUtils.handleMapStore. Each value is first
 * checked against a finite type holding just that string, and elementType is left for later
 * stores. Every map view lists the fixed keys first and always counts them; they cannot be
 * removed, and the map cannot be cleared.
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

public class $value$JArrayType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object typeName;
    Object jTypeKind;
    Object elementType;

    /**
     * Resumable initializer that restores result, self, its locals and state from a popped frame
     * when strand.resumeIndex is above zero. All work happens in state 0, which falls into case 1
     * and returns null. No step yields, so the saving branch is taken only for a restored state
     * outside 0 to 3.
     */
    public static Object JArrayType__init_(Strand strand, MapValue self) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null; Object _typeName = null; String _jTypeKind = null; Object _elementType = null; String _platform = null; String _spare = null; String _array = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final JArrayType__init_Frame frame = (JArrayType__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            _typeName = frame._2;
            _jTypeKind = frame._3;
            _platform = frame._5;
            _elementType = frame._6;
            _spare = frame._7;
            _array = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:;
                // Map field initialization
                _platform = "platform";
                // The value space holds exactly the literal being stored, so checkCast against
                // this finite type admits "platform". The store goes through handleMapStore rather
                // than writing the field directly.
                Set typeNameValueSpace = new LinkedHashSet();
                typeNameValueSpace.add("platform");
                MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast(_platform, new BFiniteType("$anonType$109", typeNameValueSpace, 6)));
                _array = "array";
                Set jTypeKindValueSpace = new LinkedHashSet();
                jTypeKindValueSpace.add("array");
                // Same pattern as typeName: "array" is checked against a one-member finite type
                // before it is stored under jTypeKind.
                MapUtils.handleMapStore(self, "jTypeKind", TypeChecker.checkCast(_array, new BFiniteType("$anonType$19", jTypeKindValueSpace, 6)));
                result = null;

            case 1:;
                break;

            case 2:;
                break;

            case 3:;
                break;

            default: {
                // Unknown state: save the frame so the strand can resume here
                final JArrayType__init_Frame frame = new JArrayType__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = _typeName;
                frame._3 = _jTypeKind;
                frame._5 = _platform;
                frame._6 = _elementType;
                frame._7 = _spare;
                frame._9 = _array;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        // A non-String key fails the cast, and a null key makes the string switch throw
        // NullPointerException.
        final String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return (V) this.typeName;
            case "jTypeKind":
                return (V) this.jTypeKind;
            case "elementType":
                return (V) this.elementType;
        }
        return super.get(fieldName);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        // All three fields take any Object, so no cast can fail here. The previous value is
        // returned, for example null on the first store of elementType.
        final String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                Object oldTypeName = this.typeName;
                this.typeName = value;
                return (V) oldTypeName;
            case "jTypeKind":
                Object oldJTypeKind = this.jTypeKind;
                this.jTypeKind = value;
                return (V) oldJTypeKind;
            case "elementType":
                Object oldElementType = this.elementType;
                this.elementType = value;
                return (V) oldElementType;
        }
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts typeName, jTypeKind and elementType first, then the parent's
        // entries.
        Set entrySet = new LinkedHashSet();
        entrySet.add(new AbstractMap.SimpleEntry("typeName", typeName));
        entrySet.add(new AbstractMap.SimpleEntry("jTypeKind", jTypeKind));
        entrySet.add(new AbstractMap.SimpleEntry("elementType", elementType));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        final String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return true;
            case "jTypeKind":
                return true;
            case "elementType":
                return true;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values.add((V) typeName);
        values.add((V) jTypeKind);
        values.add((V) elementType);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // Example: with no extra keys in the parent, the size is 0 + 3 = 3, even while elementType
        // is still null after initialization.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        final String fieldName = (String) key;
        // The freeze check runs before the key switch, so it covers fixed and parent keys alike.
        validateFreezeStatus();
        switch (fieldName) {
            case "typeName":
                throw new UnsupportedOperationException();
            case "jTypeKind":
                throw new UnsupportedOperationException();
            case "elementType":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * The three fixed keys lead in the same order used by entrySet and values, so their positions
     * line up across all three views.
     */
    public K[] getKeys() {
        Set keySet = new LinkedHashSet();
        keySet.add("typeName");
        keySet.add("jTypeKind");
        keySet.add("elementType");
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$JArrayType(BType type) {
        super(type);
    }

    /**
     * Entry point for initialization; it discards the initializer's return value.
     */
    public static void $init(Strand strand, MapValue self) {
        JArrayType__init_(strand, self);
    }
}

/*
 * Holds a map whose four keys name, class, method and bFuncType live in Java fields, while every
 * other key goes to the MapValueImpl parent storage. Each read, write, membership, listing and
 * size method tests those four keys first and only then defers to the parent. As a result the
 * fixed keys always come first and are always counted, even when their value is null. They cannot
 * be removed, and the map cannot be cleared. $init runs the strand-aware initializer, which sets
 * no fields.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$FieldValidationRequest<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs the key name; putValue casts whatever is stored here to String.
     */
    String name;
    /**
     * Backs the key "class", not "className"; a lookup with "className" falls through to the
     * parent map.
     */
    String className;
    /**
     * method and bFuncType take any Object, unlike the two String-typed fields.
     */
    Object method;
    Object bFuncType;

    /**
     * Resumable initializer: when strand.resumeIndex is above zero it pops the frame saved earlier
     * and restores result, self and state. From state 0 it sets result to null and falls into case
     * 1, whose break returns null. No step yields, so the saving branch runs only for a restored
     * state outside 0 to 3.
     */
    public static Object FieldValidationRequest__init_(Strand strand, MapValue self) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final FieldValidationRequest__init_Frame frame = (FieldValidationRequest__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:;
                result = null;

            case 1:;
                break;

            case 2:;
                break;

            case 3:;
                break;

            default: {
                // Unknown state: save the frame so the strand can resume here
                final FieldValidationRequest__init_Frame frame = new FieldValidationRequest__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        // A non-String key fails this cast, and a null key makes the string switch throw
        // NullPointerException.
        final String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return (V) this.name;
            case "class":
                return (V) this.className;
            case "method":
                return (V) this.method;
            case "bFuncType":
                return (V) this.bFuncType;
        }
        return super.get(fieldName);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        // Values for name and class are cast to String, so storing, for example, an integer under
        // name throws ClassCastException before the field changes. Each branch returns the
        // previous value, as Map.put does.
        final String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                String name = this.name;
                this.name = (String) value;
                return (V) name;
            case "class":
                String className = this.className;
                this.className = (String) value;
                return (V) className;
            case "method":
                Object method = this.method;
                this.method = value;
                return (V) method;
            case "bFuncType":
                Object bFuncType = this.bFuncType;
                this.bFuncType = value;
                return (V) bFuncType;
        }
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the four fixed entries come first, followed by
        // the parent's entries.
        Set entrySet = new LinkedHashSet();
        entrySet.add(new AbstractMap.SimpleEntry("name", name));
        entrySet.add(new AbstractMap.SimpleEntry("class", className));
        entrySet.add(new AbstractMap.SimpleEntry("method", method));
        entrySet.add(new AbstractMap.SimpleEntry("bFuncType", bFuncType));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        final String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return true;
            case "class":
                return true;
            case "method":
                return true;
            case "bFuncType":
                return true;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values.add((V) name);
        values.add((V) className);
        values.add((V) method);
        values.add((V) bFuncType);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // The fixed keys are counted whether or not they hold a value: with an empty parent the
        // size is 0 + 4 = 4.
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        final String fieldName = (String) key;
        // The freeze check runs before the key switch, so it applies to fixed and parent keys
        // alike.
        validateFreezeStatus();
        switch (fieldName) {
            case "name":
                throw new UnsupportedOperationException();
            case "class":
                throw new UnsupportedOperationException();
            case "method":
                throw new UnsupportedOperationException();
            case "bFuncType":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set keySet = new LinkedHashSet();
        keySet.add("name");
        keySet.add("class");
        keySet.add("method");
        keySet.add("bFuncType");
        keySet.addAll(super.keySet());
        // Keys are copied into a String array sized exactly to the set, with the fixed four
        // leading in the same order as entrySet and values.
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$FieldValidationRequest(BType type) {
        super(type);
    }

    /**
     * Entry point for initialization; it discards the initializer's return value.
     */
    public static void $init(Strand strand, MapValue self) {
        FieldValidationRequest__init_(strand, self);
    }
}

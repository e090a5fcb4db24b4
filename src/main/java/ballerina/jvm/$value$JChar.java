/*
 * Represents a map value carrying typeName and jTypeKind in dedicated Java fields, with any other
 * key handled by the inherited map. The static init function assigns "platform" and "char" to
 * them, each after a cast check against a finite type of that single string, and $init invokes it.
 * Reads, writes, listings and size merge the two fields with the inherited entries, fields first,
 * while clear and removal of either fixed key throw.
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

public class $value$JChar<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    Object typeName;
    Object jTypeKind;

    /**
     * Resumable on its strand: it begins at state 0 or reloads locals and state from a saved
     * frame, and each completion returns the result local.
     */
    public static Object JChar__init_(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand raises an error here, before any frame or field is touched.
        if (($ballerina_strand).cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $frame_val2 = null;
        String $frame_val3 = null;
        String $frame_val5 = null;
        Object $frame_val6 = null;
        String $frame_val7 = null;
        String $frame_val9 = null;
        Object $ballerina_result = null;
        int $ballerina_state = 0;
        // restore locals when resuming a suspended call
        if (($ballerina_strand).resumeIndex > 0) {
            // The pre-decrement pops the latest frame; that frame must be a JChar__init_Frame for
            // the cast to succeed.
            JChar__init_Frame frame = (JChar__init_Frame) ($ballerina_strand).frames[--($ballerina_strand).resumeIndex];
            $ballerina_result = frame._1;
            $ballerina_self = frame.$__self;
            $frame_val2 = frame._2;
            $frame_val3 = frame._3;
            $frame_val5 = frame._5;
            $frame_val6 = frame._6;
            $frame_val7 = frame._7;
            $frame_val9 = frame._9;
            $ballerina_state = frame.state;
        }
        switch ($ballerina_state) {
            case 0:
                {
                    Set<Object> typeNameValueSpace = new LinkedHashSet<>();
                    typeNameValueSpace.add("platform");
                    // The value space holds only "platform", so the cast check accepts this
                    // literal before it is stored under "typeName".
                    MapUtils.handleMapStore(($ballerina_self), "typeName",
                            TypeChecker.checkCast("platform", new BFiniteType("$anonType$109", typeNameValueSpace, 6)));
                    Set<Object> jTypeKindValueSpace = new LinkedHashSet<>();
                    jTypeKindValueSpace.add("char");
                    // Same pattern for jTypeKind, with a value space holding only "char".
                    MapUtils.handleMapStore(($ballerina_self), "jTypeKind",
                            TypeChecker.checkCast("char", new BFiniteType("$anonType$11", jTypeKindValueSpace, 6)));
                    $ballerina_result = null;
                }
            // Case 0 falls through into case 1 for lack of a break and then leaves the switch;
            // states 1 to 3 go straight to the return.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                {
                    // unknown state: save the frame again and yield
                    JChar__init_Frame frame = new JChar__init_Frame();
                    frame._1 = $ballerina_result;
                    frame.$__self = ($ballerina_self);
                    frame._2 = $frame_val2;
                    frame._3 = $frame_val3;
                    frame._5 = $frame_val5;
                    frame._6 = $frame_val6;
                    frame._7 = $frame_val7;
                    frame._9 = $frame_val9;
                    // Keeping the state in the frame lets a resume reenter the same branch; the
                    // push increments resumeIndex, mirroring the decrement on restore.
                    frame.state = $ballerina_state;
                    ($ballerina_strand).frames[($ballerina_strand).resumeIndex++] = frame;
                    return $ballerina_result;
                }
        }
        return $ballerina_result;
    }

    /**
     * Fixed keys return the fields, null until init runs; a non-String key fails the cast and a
     * null key makes the string switch throw NullPointerException.
     */
    public V get(Object $ballerina_key) {
        String $ballerina_field_name = ((String) $ballerina_key);
        switch ($ballerina_field_name) {
            case "typeName":
                return (V) this.typeName;
            case "jTypeKind":
                return (V) this.jTypeKind;
        }
        return super.get($ballerina_field_name);
    }

    /**
     * A fixed key swaps the field value and returns the previous one, null on the first write;
     * other keys go to the inherited putValue.
     */
    protected V putValue(K $ballerina_key, V $ballerina_value) {
        String $ballerina_field_name = ((String) $ballerina_key);
        switch ($ballerina_field_name) {
            case "typeName":
                Object prevValue  = this.typeName;
                this.typeName = $ballerina_value;
                return (V) prevValue;
            case "jTypeKind":
                Object prevValue$ = this.jTypeKind;
                this.jTypeKind = $ballerina_value;
                return (V) prevValue$;
        }
        return super.putValue((K) $ballerina_field_name, $ballerina_value);
    }

    /**
     * Returns a new set each time; the two field entries are SimpleEntry copies, so setValue on
     * them does not write back.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> set = new LinkedHashSet<>();
        set.add(new AbstractMap.SimpleEntry<>((K)"typeName", (V) this.typeName));
        set.add(new AbstractMap.SimpleEntry<>((K)"jTypeKind", (V) this.jTypeKind));
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * True for both fixed keys even when their fields hold null.
     */
    public boolean containsKey(Object $ballerina_key) {
        String $ballerina_field_name = ((String) $ballerina_key);
        switch ($ballerina_field_name) {
            case "typeName":
                return true;
            case "jTypeKind":
                return true;
        }
        return super.containsKey($ballerina_field_name);
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.typeName);
        values.add((V) this.jTypeKind);
        values.addAll(super.values());
        return values;
    }

    /**
     * The fixed fields add 2 regardless of their values, e.g. an inherited size of 1 gives 3.
     */
    public int size() {
        return super.size() + 2;
    }

    /**
     * Unsupported because the two fixed fields must stay present.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Freeze status is validated before the key is inspected, so frozen maps reject every removal;
     * fixed keys then throw, and others reach the inherited remove.
     */
    public V remove(Object $ballerina_key) {
        String $ballerina_field_name = ((String) $ballerina_key);
        super.validateFreezeStatus();
        switch ($ballerina_field_name) {
            case "typeName":
               throw new UnsupportedOperationException();
            case "jTypeKind":
               throw new UnsupportedOperationException();
        }
        return super.remove($ballerina_field_name);
    }

    /**
     * The two names come first, and any repeat among the inherited keys is dropped by the
     * LinkedHashSet; the String[] target needs every key to be a String.
     */
    public K[] getKeys(){
        Set<K> set = new LinkedHashSet<>();
        set.add((K)"typeName");
        set.add((K)"jTypeKind");
        set.addAll(super.keySet());
        return (K[]) set.toArray(new String[set.size()]);
    }

    /**
     * The type goes to the inherited map; the fields are null until $init runs.
     */
    public $value$JChar(BType $ballerina_type) {
        super($ballerina_type);
    }

    /**
     * Runs the init function on the strand and ignores its result.
     */
    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        JChar__init_($ballerina_strand, $ballerina_self);
    }
}

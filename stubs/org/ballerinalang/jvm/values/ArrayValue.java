/* Stand-in for the language runtime's array value (outside code, not served by any registry). */
package org.ballerinalang.jvm.values;

import java.util.Arrays;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * An array value of the language: strings, ints (long), bytes or references (records, objects),
 * with its array type.
 */
public class ArrayValue {
    private final BArrayType type;
    private final Object[] values;
    private final byte[] bytes;

    public ArrayValue(BArrayType type, Object[] values) {
        this.type = type;
        this.values = values;
        this.bytes = null;
    }

    public ArrayValue(String[] values) {
        this(new BArrayType(BTypes.typeString, -1), values);
    }

    public ArrayValue(long[] values) {
        this(new BArrayType(BTypes.typeInt, -1), Arrays.stream(values).boxed().toArray());
    }

    public ArrayValue(byte[] bytes) {
        this.type = new BArrayType(BTypes.typeByte, -1);
        this.values = null;
        this.bytes = bytes;
    }

    public BType getType() {
        return type;
    }

    public int size() {
        return bytes != null ? bytes.length : values.length;
    }

    /**
     * The element at index: a byte as an Integer from 0 to 255, an int as a Long.
     */
    public Object get(long index) {
        // No range check here, so a bad index throws Java's exception, unlike the runtime's
        // index-out-of-range error.
        return bytes != null ? Integer.valueOf(Byte.toUnsignedInt(bytes[(int) index])) : values[(int) index];
    }

    public String getString(long index) {
        return (String) values[(int) index];
    }

    public long getInt(long index) {
        return (Long) values[(int) index];
    }

    public Object getRefValue(long index) {
        return values[(int) index];
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public String toString() {
        return bytes != null ? Arrays.toString(bytes) : Arrays.toString(values);
    }
}

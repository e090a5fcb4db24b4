/* Stand-in for the language runtime's type checker (outside code, not served by any registry). */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Decides whether a value belongs to a type. The language holds int as Long, float as Double, byte
 * as an Integer from 0 to 255, nil as null; records and maps are MapValues, checked by their shape.
 */
public class TypeChecker {

    public static boolean checkIsType(Object value, BType type) {
        if (type == BTypes.typeAny) {
            return !(value instanceof ErrorValue);
        } else if (type == BTypes.typeAnydata) {
            return isAnydata(value);
        } else if (type == BTypes.typeNull) {
            return value == null;
        } else if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        } else if (type == BTypes.typeString) {
            return value instanceof String;
        } else if (type == BTypes.typeInt) {
            return value instanceof Long;
        } else if (type == BTypes.typeBoolean) {
            return value instanceof Boolean;
        } else if (type == BTypes.typeByte) {
            return value instanceof Integer && (Integer) value >= 0 && (Integer) value <= 255;
        } else if (type instanceof BFiniteType) {
            return ((BFiniteType) type).valueSpace.contains(value);
        } else if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).memberTypes) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof BRecordType) {
            return value instanceof MapValue && isRecordOfType((MapValue<?, ?>) value, (BRecordType) type);
        } else if (type instanceof BMapType) {
            return value instanceof MapValue && ((MapValue<?, ?>) value).values().stream()
                    .allMatch(v -> checkIsType(v, ((BMapType) type).constraint));
        } else if (type instanceof BArrayType) {
            if (!(value instanceof ArrayValue)) {
                return false;
            }
            ArrayValue array = (ArrayValue) value;
            for (int i = 0; i < array.size(); i++) {
                if (!checkIsType(array.get(i), ((BArrayType) type).elementType)) {
                    return false;
                }
            }
            return true;
        } else if (type instanceof BObjectType) {
            // An object type matches here only the very same type object; the runtime's checker
            // compares object types by their members.
            return value instanceof ObjectValue && ((ObjectValue) value).getType() == type;
        }
        return false;
    }

    /**
     * A record value belongs to a record type when each required field is there, each present
     * field's value belongs to its declared type, and each other field to the rest field type (a
     * closed record has none).
     */
    private static boolean isRecordOfType(MapValue<?, ?> map, BRecordType type) {
        for (BField field : type.getFields().values()) {
            if (!map.containsKey(field.name)) {
                if ((field.flags & BField.OPTIONAL) == 0) {
                    return false;
                }
            } else if (!checkIsType(map.get(field.name), field.type)) {
                return false;
            }
        }
        for (Object key : map.getKeys()) {
            if (!type.getFields().containsKey(key)
                    && (type.restFieldType == null || !checkIsType(map.get(key), type.restFieldType))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isAnydata(Object value) {
        if (value == null || value instanceof String || value instanceof Long || value instanceof Double
                || value instanceof Boolean || value instanceof Integer) {
            return true;
        } else if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).values().stream().allMatch(TypeChecker::isAnydata);
        } else if (value instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) value;
            for (int i = 0; i < array.size(); i++) {
                if (!isAnydata(array.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Gives the value back where it belongs to the type, and throws an error where it does not.
     */
    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw BallerinaErrors.createError("incompatible types: '" + value + "' cannot be cast to '"
                + type.getName() + "'");
    }

    /**
     * The int (Long) value of a number.
     */
    public static long anyToInt(Object value) {
        // A Boolean or a String throws here; the runtime's anyToInt gives 1 or 0 for a Boolean and
        // parses a String.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw BallerinaErrors.createError("incompatible types: '" + value + "' cannot be converted to 'int'");
    }
}

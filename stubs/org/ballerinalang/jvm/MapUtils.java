/* Stand-in for the language runtime's map store rules (outside code, not served by any registry). */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Stores into maps and records after checking the value against the type of the field it goes to.
 */
public class MapUtils {
    /**
     * Stores value under fieldName. A record takes it if it belongs to the declared field's type, or
     * to the rest field type for an undeclared name; a closed record refuses undeclared names. A
     * frozen value refuses every store.
     */
    public static void handleMapStore(MapValue<String, Object> mapValue, String fieldName, Object value) {
        BType type = mapValue.getType();
        BType expected = null;
        if (type instanceof BRecordType) {
            BRecordType recordType = (BRecordType) type;
            BField field = recordType.getFields().get(fieldName);
            expected = field != null ? field.type : recordType.restFieldType;
            if (expected == null) {
                throw BallerinaErrors.createError("invalid field access: field '" + fieldName
                        + "' not found in record type '" + type.getName() + "'");
            }
        } else if (type instanceof BMapType) {
            expected = ((BMapType) type).constraint;
        }
        if (expected != null && !TypeChecker.checkIsType(value, expected)) {
            throw BallerinaErrors.createError("invalid value for field '" + fieldName + "': expected '"
                    + expected.getName() + "', found '" + value + "'");
        }
        mapValue.put(fieldName, value);
    }
}

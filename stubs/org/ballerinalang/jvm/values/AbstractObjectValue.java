/* Stand-in for the language runtime's object value base class (outside code, not served by any registry). */
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BObjectType;

/**
 * Holds an object's type and its native data; generated object classes add the fields and methods.
 */
public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;
    private final Map<String, Object> nativeData = new HashMap<>();

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BObjectType getType() {
        return type;
    }

    @Override
    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    @Override
    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    /**
     * Refuses a value that does not belong to the declared type of the field.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
        BField field = type.getFields().get(fieldName);
        if (field != null && !TypeChecker.checkIsType(value, field.type)) {
            throw BallerinaErrors.createError("invalid value for field '" + fieldName + "': expected '"
                    + field.type.getName() + "'");
        }
    }
}

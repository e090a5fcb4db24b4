package org.ballerinalang.nativeimpl.jvm.interop;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.objectweb.asm.Type;

/**
 * Native validateAndGetJField of InteropValidator: finds the public Java field that a
 * FieldValidationRequest names.
 */
public class JInteropFieldValidator {

    /**
     * Returns the Field record of the request's field, with the access method as asked, or an error
     * value when there is no such class or public field.
     */
    public static Object validateAndGetJField(Strand strand, ObjectValue self, MapValue request) {
        String name = (String) request.get("name");
        String className = (String) request.get("class");
        Class<?> clazz = Init.loadClass(self, className);
        if (clazz == null) {
            return BallerinaErrors.createError("no such class '" + className + "' for field '" + name + "'");
        }
        Field field;
        try {
            // getField finds public fields only, inherited ones included. A non-public field is
            // reported as missing.
            field = clazz.getField(name);
        } catch (NoSuchFieldException e) {
            return BallerinaErrors.createError("no such field '" + name + "' of class '" + className + "'");
        }
        MapValue<String, Object> record =
                ValueCreator.getValueCreator("ballerina", "jvm", "").createRecordValue("Field");
        MapUtils.handleMapStore(record, "name", name);
        // The record holds the internal name of the class that was found. For example, a request
        // for "java.lang.Integer" gives "java/lang/Integer".
        MapUtils.handleMapStore(record, "class", Type.getInternalName(clazz));
        MapUtils.handleMapStore(record, "isStatic", Modifier.isStatic(field.getModifiers()));
        // method is copied from the request unchanged, and nothing here checks it.
        MapUtils.handleMapStore(record, "method", request.get("method"));
        // sig is the field's descriptor, for example "I" for int or "Ljava/lang/String;" for
        // String.
        MapUtils.handleMapStore(record, "sig", Type.getDescriptor(field.getType()));
        MapUtils.handleMapStore(record, "fType", JInteropMethodValidator.jType(strand, field.getType()));
        return record;
    }
}

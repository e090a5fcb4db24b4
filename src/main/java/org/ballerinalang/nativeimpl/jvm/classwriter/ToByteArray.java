package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of ClassWriter.toByteArray: the class file as a byte array, or an error value where ASM
 * fails to write it (for instance a method or class too large for a class file).
 */
public class ToByteArray {
    public static Object toByteArray(Strand strand, ObjectValue self) {
        // ASM reports a failure to write the class, such as a method that is too large, as an
        // unchecked exception. It is returned as an error value here, so the caller gets an error
        // instead of a panic.
        try {
            return new ArrayValue(ASMUtil.getClassWriter(self).toByteArray());
        } catch (RuntimeException e) {
            // toString keeps the exception's class name in front of ASM's message.
            return BallerinaErrors.createError(e.toString());
        }
    }
}

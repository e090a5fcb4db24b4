package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitLdcInsn: pushes a constant as the language holds it: a String, a Long
 * for an int, a Double for a float.
 */
public class VisitLdcInsn {
    public static void visitLdcInsn(Strand strand, ObjectValue self, Object value) {
        // The value goes to ASM unchanged: a Long gives a long constant and a Double gives a
        // double.
        ASMUtil.getMethodVisitor(self).visitLdcInsn(value);
    }
}

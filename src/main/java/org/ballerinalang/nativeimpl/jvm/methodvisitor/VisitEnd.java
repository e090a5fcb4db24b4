/*
 * Closes the method on the attached ASM MethodVisitor; it comes after visitMaxs, the order the
 * test's end helper keeps.
 */
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitEnd: ends the method.
 */
public class VisitEnd {
    public static void visitEnd(Strand strand, ObjectValue self) {
        ASMUtil.getMethodVisitor(self).visitEnd();
    }
}

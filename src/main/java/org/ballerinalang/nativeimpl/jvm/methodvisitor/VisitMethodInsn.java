/*
 * Emits an invoke instruction on the attached ASM MethodVisitor, with the opcode narrowed from
 * long.
 */
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitMethodInsn: an instruction that invokes a method.
 */
public class VisitMethodInsn {
    public static void visitMethodInsn(Strand strand, ObjectValue self, long opcode, String owner, String name,
                                       String descriptor, boolean isInterface) {
        // isInterface must be true when the owner is an interface, as with INVOKEINTERFACE on
        // java/util/Map in the test.
        ASMUtil.getMethodVisitor(self).visitMethodInsn((int) opcode, owner, name, descriptor, isInterface);
    }
}

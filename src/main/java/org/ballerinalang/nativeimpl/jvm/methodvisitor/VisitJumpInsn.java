/*
 * Emits a conditional or unconditional jump whose target is the ASM Label held by a Label object,
 * placed before or after the jump.
 */
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitJumpInsn: a jump to a label.
 */
public class VisitJumpInsn {
    public static void visitJumpInsn(Strand strand, ObjectValue self, long opcode, ObjectValue label) {
        ASMUtil.getMethodVisitor(self).visitJumpInsn((int) opcode, ASMUtil.getLabel(label));
    }
}

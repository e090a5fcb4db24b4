/*
 * Emits an instruction like BIPUSH or SIPUSH, whose one operand is narrowed from long to int
 * before it reaches ASM.
 */
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitIntInsn: an instruction with one int operand.
 */
public class VisitIntInsn {
    public static void visitIntInsn(Strand strand, ObjectValue self, long opcode, long operand) {
        // The operand must fit the instruction's own range, a byte for BIPUSH and a short for
        // SIPUSH, as the test's 10 and 500 do.
        ASMUtil.getMethodVisitor(self).visitIntInsn((int) opcode, (int) operand);
    }
}

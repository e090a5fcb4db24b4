/*
 * Emits an operand-free instruction such as DUP, IADD or IRETURN on the attached ASM
 * MethodVisitor, with the opcode narrowed from long.
 */
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitInsn: an instruction with no operand.
 */
public class VisitInsn {
    public static void visitInsn(Strand strand, ObjectValue self, long opcode) {
        ASMUtil.getMethodVisitor(self).visitInsn((int) opcode);
    }
}

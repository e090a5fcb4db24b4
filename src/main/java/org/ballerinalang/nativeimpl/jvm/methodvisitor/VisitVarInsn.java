package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitVarInsn: an instruction that loads or stores a local variable.
 */
public class VisitVarInsn {
    public static void visitVarInsn(Strand strand, ObjectValue self, long opcode, long var) {
        // var is a local slot. Parameters of a static method start at 0, and long and double take
        // two slots.
        ASMUtil.getMethodVisitor(self).visitVarInsn((int) opcode, (int) var);
    }
}

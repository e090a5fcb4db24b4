package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitIincInsn: increments an int local variable by an amount.
 */
public class VisitIincInsn {
    public static void visitIincInsn(Strand strand, ObjectValue self, long variable, long amount) {
        // amount may be negative. For example, (0, -1) decrements local 0, as the loop test does.
        ASMUtil.getMethodVisitor(self).visitIincInsn((int) variable, (int) amount);
    }
}

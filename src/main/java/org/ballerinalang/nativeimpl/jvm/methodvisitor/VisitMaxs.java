package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitMaxs: the method's maximum stack size and number of locals.
 */
public class VisitMaxs {
    public static void visitMaxs(Strand strand, ObjectValue self, long maxStack, long maxLocal) {
        // With COMPUTE_MAXS or COMPUTE_FRAMES, ASM ignores these values and computes its own.
        ASMUtil.getMethodVisitor(self).visitMaxs((int) maxStack, (int) maxLocal);
    }
}

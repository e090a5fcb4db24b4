/*
 * Fixes a Label object's ASM Label at the current point, so jumps, switches, line numbers and
 * handlers that name it resolve here.
 */
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitLabel: places a label here.
 */
public class VisitLabel {
    public static void visitLabel(Strand strand, ObjectValue self, ObjectValue label) {
        ASMUtil.getMethodVisitor(self).visitLabel(ASMUtil.getLabel(label));
    }
}

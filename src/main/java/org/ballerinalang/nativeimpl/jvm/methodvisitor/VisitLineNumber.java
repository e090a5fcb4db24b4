package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitLineNumber: ties a source line to a label.
 */
public class VisitLineNumber {
    public static void visitLineNumber(Strand strand, ObjectValue self, long line, ObjectValue label) {
        // The label must already be placed, and the line applies from that label onward.
        ASMUtil.getMethodVisitor(self).visitLineNumber((int) line, ASMUtil.getLabel(label));
    }
}

package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitTryCatchBlock: a handler for the code between two labels. A nil
 * exception type catches everything.
 */
public class VisitTryCatchBlock {
    public static void visitTryCatchBlock(Strand strand, ObjectValue self, ObjectValue startLabel,
                                          ObjectValue endLabel, ObjectValue handlerLabel, Object exceptionType) {
        // A nil exceptionType becomes null, which makes a catch-all handler. The block must be
        // visited before its labels are placed.
        ASMUtil.getMethodVisitor(self).visitTryCatchBlock(ASMUtil.getLabel(startLabel), ASMUtil.getLabel(endLabel),
                ASMUtil.getLabel(handlerLabel), (String) exceptionType);
    }
}

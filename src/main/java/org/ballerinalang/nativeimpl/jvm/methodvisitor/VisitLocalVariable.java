package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitLocalVariable: a local variable's name, descriptor, scope and slot,
 * with no signature.
 */
public class VisitLocalVariable {
    public static void visitLocalVariable(Strand strand, ObjectValue self, String name, String descriptor,
                                          ObjectValue startLabel, ObjectValue endLabel, long index) {
        // The scope runs from startLabel to endLabel, and both must be placed before visitMaxs.
        // The null is the generic signature.
        ASMUtil.getMethodVisitor(self).visitLocalVariable(name, descriptor, null, ASMUtil.getLabel(startLabel),
                ASMUtil.getLabel(endLabel), (int) index);
    }
}

package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitTypeInsn: an instruction that takes a type (internal name).
 */
public class VisitTypeInsn {
    public static void visitTypeInsn(Strand strand, ObjectValue self, long opcode, String type) {
        // type is an internal name, for example "java/lang/String" for NEW or CHECKCAST.
        ASMUtil.getMethodVisitor(self).visitTypeInsn((int) opcode, type);
    }
}

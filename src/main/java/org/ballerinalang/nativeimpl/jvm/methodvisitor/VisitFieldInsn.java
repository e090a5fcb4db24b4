package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitFieldInsn: an instruction that loads or stores a field.
 */
public class VisitFieldInsn {
    public static void visitFieldInsn(Strand strand, ObjectValue self, long opcode, String owner, String name,
                                      String descriptor) {
        // owner is an internal name such as "gen/Calc". descriptor is the field's own, such as "J"
        // for long.
        ASMUtil.getMethodVisitor(self).visitFieldInsn((int) opcode, owner, name, descriptor);
    }
}

/*
 * Opens the method body on the ASM MethodVisitor that ClassWriter.visitMethod attached to the
 * object; instructions follow it, as the test's method helper shows.
 */
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of MethodVisitor.visitCode: starts the method's code.
 */
public class VisitCode {
    public static void visitCode(Strand strand, ObjectValue self) {
        ASMUtil.getMethodVisitor(self).visitCode();
    }
}

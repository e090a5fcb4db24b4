/*
 * Closes the class on the object's ASM ClassWriter.
 */
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of ClassWriter.visitEnd: ends the class.
 */
public class VisitEnd {
    public static void visitEnd(Strand strand, ObjectValue self) {
        // The test's load helper calls this before toByteArray takes the bytes.
        ASMUtil.getClassWriter(self).visitEnd();
    }
}

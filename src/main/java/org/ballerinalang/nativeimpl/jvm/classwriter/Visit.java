/*
 * Forwards the class header to the ASM ClassWriter that init stored on the object; ASM expects
 * this call before any field, method or source call.
 */
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of ClassWriter.visit: starts the class. signature and interfaces may be nil.
 */
public class Visit {
    public static void visit(Strand strand, ObjectValue self, long version, long access, String name,
                             Object signature, String superName, Object interfaces) {
        // Each long is narrowed to int, and a nil signature casts to a null String.
        ASMUtil.getClassWriter(self).visit((int) version, (int) access, name, (String) signature, superName,
                ASMUtil.toStringArray(interfaces));
    }
}

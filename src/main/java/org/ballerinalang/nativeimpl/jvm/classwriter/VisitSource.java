package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of ClassWriter.visitSource: names the source file, with no debug extension.
 */
public class VisitSource {
    public static void visitSource(Strand strand, ObjectValue self, String file) {
        // The null is the debug extension, so only the SourceFile attribute is written.
        ASMUtil.getClassWriter(self).visitSource(file, null);
    }
}

package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;
import org.objectweb.asm.ClassWriter;

/**
 * Native of ClassWriter.init: gives the object a new ASM ClassWriter with the given flags.
 */
public class Init {
    public static void init(Strand strand, ObjectValue self, long flags) {
        // Ballerina ints arrive as long, and only the low 32 bits reach ASM, so the flags must fit
        // in an int.
        self.addNativeData(ASMUtil.CLASS_WRITER, new ClassWriter((int) flags));
    }
}

package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;
import org.objectweb.asm.MethodVisitor;

/**
 * Native of ClassWriter.visitMethod: adds a method and returns a MethodVisitor object of the module
 * that carries the ASM MethodVisitor. signature and exceptions may be nil.
 */
public class VisitMethod {
    public static ObjectValue visitMethod(Strand strand, ObjectValue self, long access, String name,
                                          String descriptor, Object signature, Object exceptions) {
        // A nil signature is passed as null. The exceptions become the method's throws clause.
        MethodVisitor mv = ASMUtil.getClassWriter(self).visitMethod((int) access, name, descriptor,
                (String) signature, ASMUtil.toStringArray(exceptions));
        // Every MethodVisitor native reads the ASM visitor back from METHOD_VISITOR, so it must be
        // attached before the object is returned.
        ObjectValue methodVisitor = ValueCreator.getValueCreator("ballerina", "jvm", "")
                .createObjectValue("MethodVisitor", strand.scheduler, strand, null, new Object[0]);
        methodVisitor.addNativeData(ASMUtil.METHOD_VISITOR, mv);
        return methodVisitor;
    }
}

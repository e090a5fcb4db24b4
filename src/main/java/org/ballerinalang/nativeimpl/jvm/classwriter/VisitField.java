package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;
import org.objectweb.asm.FieldVisitor;

/**
 * Native of ClassWriter.visitField: adds a field, with no constant value, and returns a FieldVisitor
 * object of the module that carries the ASM FieldVisitor.
 */
public class VisitField {
    public static ObjectValue visitField(Strand strand, ObjectValue self, long access, String name,
                                         String descriptor, Object signature) {
        // The trailing null is the field's constant value, so no ConstantValue attribute is
        // written. A static field gets its value only from code.
        FieldVisitor fv = ASMUtil.getClassWriter(self).visitField((int) access, name, descriptor,
                (String) signature, null);
        // The new FieldVisitor object is created without arguments. The ASM visitor is attached to
        // it afterwards, and the object is useless until that is done.
        ObjectValue fieldVisitor = ValueCreator.getValueCreator("ballerina", "jvm", "")
                .createObjectValue("FieldVisitor", strand.scheduler, strand, null, new Object[0]);
        fieldVisitor.addNativeData(ASMUtil.FIELD_VISITOR, fv);
        return fieldVisitor;
    }
}

/*
 * Closes the field on the ASM FieldVisitor that ClassWriter.visitField attached to the object
 * under ASMUtil.FIELD_VISITOR.
 */
package org.ballerinalang.nativeimpl.jvm.fieldvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;

/**
 * Native of FieldVisitor.visitEnd: ends the field.
 */
public class VisitEnd {
    public static void visitEnd(Strand strand, ObjectValue self) {
        ASMUtil.getFieldVisitor(self).visitEnd();
    }
}

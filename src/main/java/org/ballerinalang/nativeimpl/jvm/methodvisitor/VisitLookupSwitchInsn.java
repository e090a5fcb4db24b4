package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;
import org.objectweb.asm.Label;

/**
 * Native of MethodVisitor.visitLookupSwitchInsn: a lookup switch from an int array of keys to the
 * Label objects at the same places, with a default label.
 */
public class VisitLookupSwitchInsn {
    public static void visitLookupSwitchInsn(Strand strand, ObjectValue self, ObjectValue defaultLabel,
                                             ArrayValue keys, ArrayValue labels) {
        int[] intKeys = new int[keys.size()];
        for (int i = 0; i < intKeys.length; i++) {
            // labels[i] is the target for keys[i], so the two arrays must be the same length. The
            // class format needs the keys in ascending order.
            intKeys[i] = (int) keys.getInt(i);
        }
        Label[] asmLabels = new Label[labels.size()];
        for (int i = 0; i < asmLabels.length; i++) {
            // Each element must be a Label object, or this cast fails.
            asmLabels[i] = ASMUtil.getLabel((ObjectValue) labels.getRefValue(i));
        }
        ASMUtil.getMethodVisitor(self).visitLookupSwitchInsn(ASMUtil.getLabel(defaultLabel), intKeys, asmLabels);
    }
}

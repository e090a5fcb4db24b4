package org.ballerinalang.nativeimpl.jvm.label;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;
import org.objectweb.asm.Label;

/**
 * Native of Label.init: gives the Label object a new ASM Label.
 */
public class Init {
    public static void init(Strand strand, ObjectValue label) {
        // Each Label object owns one ASM Label, so passing the same object twice names the same
        // position.
        label.addNativeData(ASMUtil.LABEL, new Label());
    }
}

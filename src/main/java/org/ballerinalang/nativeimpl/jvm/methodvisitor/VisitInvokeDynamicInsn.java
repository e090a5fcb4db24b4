package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtil;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Native of MethodVisitor.visitInvokeDynamicInsn: an invokedynamic that makes a
 * java.util.function.Function of the static method lambdaName of className, whose parameters are
 * closureMapCount MapValues and then the Object[] of arguments. The MapValues are taken from the
 * stack; the Function's apply passes its argument on as the Object[].
 */
public class VisitInvokeDynamicInsn {
    private static final String MAP_VALUE = "Lorg/ballerinalang/jvm/values/MapValue;";
    /**
     * This is the bootstrap descriptor of metafactory. The three arguments given below fill its
     * last three parameters.
     */
    private static final Handle METAFACTORY = new Handle(Opcodes.H_INVOKESTATIC,
            "java/lang/invoke/LambdaMetafactory", "metafactory",
            "(Ljava/lang/invoke/MethodHandles$Lookup;Ljava/lang/String;Ljava/lang/invoke/MethodType;"
                    + "Ljava/lang/invoke/MethodType;Ljava/lang/invoke/MethodHandle;Ljava/lang/invoke/MethodType;)"
                    + "Ljava/lang/invoke/CallSite;", false);

    public static void visitInvokeDynamicInsn(Strand strand, ObjectValue self, String className, String lambdaName,
                                              long closureMapCount) {
        // For example, a count of 2 gives two MapValue descriptors, so the call site pops two maps
        // and the lambda is (MapValue, MapValue, Object[])Object.
        String closures = MAP_VALUE.repeat((int) closureMapCount);
        Handle lambda = new Handle(Opcodes.H_INVOKESTATIC, className, lambdaName,
                "(" + closures + "[Ljava/lang/Object;)Ljava/lang/Object;", false);
        // (Object)Object is the erased apply. The instantiated type ([Object)Object makes the
        // Function cast its argument to Object[].
        ASMUtil.getMethodVisitor(self).visitInvokeDynamicInsn("apply",
                "(" + closures + ")Ljava/util/function/Function;", METAFACTORY,
                Type.getType("(Ljava/lang/Object;)Ljava/lang/Object;"), lambda,
                Type.getType("([Ljava/lang/Object;)Ljava/lang/Object;"));
    }
}

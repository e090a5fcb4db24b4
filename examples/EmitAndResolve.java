/*
 * Runs the module's init on a new Scheduler, then uses that init strand for every later call on
 * the module's objects. It drives a ClassWriter object through its name-based call method to emit
 * a public class Square with a static compute(long) that multiplies its argument by itself. It
 * writes the bytes from toByteArray under target/emitted, loads them with a URLClassLoader and
 * calls compute by reflection on the first argument, or 7. Last, it builds two request records
 * with MapUtils and prints what an InteropValidator returns for a Java method and a Java field.
 */
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import ballerina.jvm.___init;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

/**
 * Does the host's part for the module: runs its init as ___init.main does, emits a class whose
 * method squares its argument, writes and loads the class file and calls it on the command line's
 * input, then resolves one Java method and one Java field through an InteropValidator.
 */
public class EmitAndResolve {
    public static void main(String[] args) throws Exception {
        // Without an argument the input is 7, so the output is Square.compute(7) = 49. A
        // non-numeric argument makes parseLong throw NumberFormatException, and a product too
        // large for a long wraps as Java long multiplication does.
        long input = Long.parseLong(args.length > 0 ? args[0] : "7");
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        // Gives the strand a 100-slot frame stack before the scheduler starts. Every resumable
        // object method writes its saved frame into strand.frames at resumeIndex when it yields.
        init.strand.frames = new Object[100];
        scheduler.start();
        // The init strand becomes the calling strand for all the object calls below.
        Strand strand = init.strand;
        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "jvm", "");

        // Each argument is followed by its "is set" flag; ints are passed as long.
        ObjectValue cw = creator.createObjectValue("ClassWriter", scheduler, strand, null,
                new Object[] {(long) ClassWriter.COMPUTE_FRAMES, true});
        // Declares class version 1.8, public, named Square, with no generic signature, superclass
        // java/lang/Object and no interfaces. Nil values still carry a true flag, since every
        // argument travels as a value and flag pair.
        cw.call(strand, "visit", (long) Opcodes.V1_8, true, (long) Opcodes.ACC_PUBLIC, true, "Square", true,
                null, true, "java/lang/Object", true, null, true);
        // Public static method compute with descriptor (J)J, meaning one long parameter and a long
        // result. The returned MethodVisitor object receives the body.
        ObjectValue mv = (ObjectValue) cw.call(strand, "visitMethod",
                (long) (Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC), true, "compute", true, "(J)J", true,
                null, true, null, true);
        mv.call(strand, "visitCode");
        // compute is static, so its long argument sits in local slot 0. Loading it twice and
        // applying LMUL leaves arg*arg on the stack, for example 7 * 7 = 49, which LRETURN
        // returns.
        mv.call(strand, "visitVarInsn", (long) Opcodes.LLOAD, true, 0L, true);
        mv.call(strand, "visitVarInsn", (long) Opcodes.LLOAD, true, 0L, true);
        mv.call(strand, "visitInsn", (long) Opcodes.LMUL, true);
        mv.call(strand, "visitInsn", (long) Opcodes.LRETURN, true);
        // Zeros are enough because the writer was created with COMPUTE_FRAMES, under which ASM
        // computes the maximum stack and locals itself.
        mv.call(strand, "visitMaxs", 0L, true, 0L, true);
        mv.call(strand, "visitEnd");
        // Ends the class, following ASM's visitor order, before its bytes are taken.
        cw.call(strand, "visitEnd");
        // toByteArray can also return an error value, in which case the ArrayValue cast below
        // throws ClassCastException.
        Object bytes = cw.call(strand, "toByteArray");

        // target/emitted is resolved against the working directory, and createDirectories does
        // nothing if it already exists. The file name matches the class name so that the loader
        // can find Square.class.
        Path dir = Files.createDirectories(Paths.get("target", "emitted"));
        Files.write(dir.resolve("Square.class"), ((ArrayValue) bytes).getBytes());
        // try-with-resources closes the loader after the call. The bare name Square resolves
        // because the class has no package and the directory is the loader's root.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toUri().toURL()})) {
            // compute is static, so invoke gets a null receiver. Reflection boxes the long input
            // and boxes the long result that is printed.
            Object result = loader.loadClass("Square").getMethod("compute", long.class).invoke(null, input);
            System.out.println("Square.compute(" + input + ") = " + result);
        }

        // Creates the validator with an empty string array and a boolean true, each followed by
        // its true set flag.
        ObjectValue validator = creator.createObjectValue("InteropValidator", scheduler, strand, null,
                new Object[] {new ArrayValue(new String[0]), true, true, true});
        // Requests are the module's record values, filled by field name through
        // MapUtils.handleMapStore.
        MapValue<String, Object> method = creator.createRecordValue("MethodValidationRequest");
        MapUtils.handleMapStore(method, "name", "sqrt");
        MapUtils.handleMapStore(method, "kind", "method");
        MapUtils.handleMapStore(method, "class", "java.lang.Math");
        // Prints whatever value or error validateAndGetJMethod returns for Math.sqrt.
        System.out.println(validator.call(strand, "validateAndGetJMethod", method, true));
        MapValue<String, Object> field = creator.createRecordValue("FieldValidationRequest");
        MapUtils.handleMapStore(field, "name", "MAX_VALUE");
        MapUtils.handleMapStore(field, "class", "java.lang.Integer");
        MapUtils.handleMapStore(field, "method", "access");
        // The field request names Integer.MAX_VALUE and marks the method kind as access; the
        // validator's answer is printed as is.
        System.out.println(validator.call(strand, "validateAndGetJField", field, true));
    }
}

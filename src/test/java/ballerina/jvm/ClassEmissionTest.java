/*
 * Drives the module's objects from Java through the same object calls a Ballerina program makes,
 * then defines the emitted bytes in a fresh class loader and runs them by reflection. initModule
 * runs the module's init once and shares its scheduler, strand and value creator with every test.
 * The helpers keep the call order the natives need: classWriter visits the header, method opens a
 * body, end sets the maximums and closes it, and load ends the class before taking its bytes.
 */
package ballerina.jvm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.objectweb.asm.Opcodes.*;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.function.Function;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassWriter;

/**
 * Classes emitted through the module's ClassWriter, FieldVisitor, MethodVisitor and Label objects,
 * loaded into the JVM and run. Classes without COMPUTE_* flags use version 1.5, so that no stack map
 * frames are needed and the given maximums are the ones checked.
 */
class ClassEmissionTest {
    /**
     * Descriptor of MapValue, used in the invokedynamic test to spell the lambda's closure
     * parameters.
     */
    private static final String MAP = "Lorg/ballerinalang/jvm/values/MapValue;";
    /**
     * These three are set once in initModule and read by every test and helper.
     */
    private static Scheduler scheduler;
    private static Strand strand;
    private static ValueCreator creator;

    @BeforeAll
    static void initModule() {
        scheduler = new Scheduler(false);
        // Schedules the module's init function; the FutureValue it returns carries the strand that
        // every later object call runs on.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        init.strand.frames = new Object[100];
        // Starting the scheduler runs the init scheduled above before any module object is
        // created.
        scheduler.start();
        strand = init.strand;
        creator = ValueCreator.getValueCreator("ballerina", "jvm", "");
    }

    @Test
    void emitsAClassWithAFieldAndAMethodThatTheJvmLoads() throws Throwable {
        // The constructor gets the flags and an is-set flag, as call passes them; COMPUTE_FRAMES
        // also computes the maximums, so V17 is allowed and end passes 0, 0.
        ObjectValue cw = creator.createObjectValue("ClassWriter", scheduler, strand, null,
                new Object[] {(long) ClassWriter.COMPUTE_FRAMES, true});
        // The interface list makes the class implement Serializable, which is checked after
        // loading.
        call(cw, "visit", V17, ACC_PUBLIC, "gen/Shape", null, "java/lang/Object",
                new ArrayValue(new String[] {"java/io/Serializable"}));
        call(cw, "visitSource", "shape.bal");
        // The generic signature is checked through getGenericType once the class is loaded.
        ObjectValue fv = (ObjectValue) call(cw, "visitField", ACC_PUBLIC | ACC_STATIC, "names", "Ljava/util/List;",
                "Ljava/util/List<Ljava/lang/String;>;", null);
        call(fv, "visitEnd");
        // Declares IOException in the throws list; it is checked through getExceptionTypes, not by
        // code that throws it.
        ObjectValue mv = (ObjectValue) call(cw, "visitMethod", ACC_PUBLIC | ACC_STATIC, "where",
                "()Ljava/lang/Throwable;", null, new ArrayValue(new String[] {"java/io/IOException"}));
        call(mv, "visitCode");
        ObjectValue line = label();
        call(mv, "visitLabel", line);
        call(mv, "visitLineNumber", 42, line);
        // Builds and returns a new Throwable without throwing it; its stack trace is filled in at
        // construction, inside where.
        call(mv, "visitTypeInsn", NEW, "java/lang/Throwable");
        call(mv, "visitInsn", DUP);
        call(mv, "visitMethodInsn", INVOKESPECIAL, "java/lang/Throwable", "<init>", "()V", false);
        call(mv, "visitInsn", ARETURN);
        end(mv, 0, 0);

        Class<?> c = load(cw);
        assertTrue(Serializable.class.isAssignableFrom(c));
        assertEquals("java.util.List<java.lang.String>", c.getField("names").getGenericType().getTypeName());
        assertArrayEquals(new Class<?>[] {IOException.class}, c.getMethod("where").getExceptionTypes());
        // The top frame of the returned Throwable is where itself, so it shows the visitSource
        // file and the visitLineNumber line.
        StackTraceElement top = ((Throwable) run(c, "where")).getStackTrace()[0];
        assertEquals("shape.bal", top.getFileName());
        assertEquals(42, top.getLineNumber());
    }

    /**
     * A loop over an int parameter (jumps, labels, iinc, a local variable entry) and a static field
     * update; the maximums differ, so passing them swapped fails verification.
     */
    @Test
    void runsEmittedCodeWithLoopsLocalsAndFields() throws Throwable {
        // Flags 0 means ASM computes neither frames nor maximums, so the values passed to end are
        // the ones the verifier checks.
        ObjectValue cw = classWriter(0, V1_5, "gen/Calc");
        // A field needs only visitEnd after visitField; total starts at 0 as a static long.
        call((ObjectValue) call(cw, "visitField", ACC_PUBLIC | ACC_STATIC, "total", "J", null, null), "visitEnd");

        // Slot 0 holds n and slot 1 the running sum; for n = 4 the loop adds 4, 3, 2 and 1, and
        // IFLE jumps to done once n reaches 0, returning 10.
        ObjectValue mv = method(cw, "sum", "(I)I");
        ObjectValue start = label();
        ObjectValue loop = label();
        ObjectValue done = label();
        call(mv, "visitLabel", start);
        call(mv, "visitInsn", ICONST_0);
        call(mv, "visitVarInsn", ISTORE, 1);
        call(mv, "visitLabel", loop);
        call(mv, "visitVarInsn", ILOAD, 0);
        call(mv, "visitJumpInsn", IFLE, done);
        call(mv, "visitVarInsn", ILOAD, 1);
        call(mv, "visitVarInsn", ILOAD, 0);
        call(mv, "visitInsn", IADD);
        call(mv, "visitVarInsn", ISTORE, 1);
        // iinc decrements slot 0 by one in place, without touching the stack.
        call(mv, "visitIincInsn", 0, -1);
        call(mv, "visitJumpInsn", GOTO, loop);
        call(mv, "visitLabel", done);
        call(mv, "visitVarInsn", ILOAD, 1);
        call(mv, "visitInsn", IRETURN);
        // Names slot 0 as n between start and done, a debug entry that the run does not check.
        call(mv, "visitLocalVariable", "n", "I", start, done, 0);
        // The stack peaks at 2 (sum and n for IADD), and two local slots are used.
        end(mv, 2, 2);

        // Reads total and adds 1; DUP2 copies the two-slot long, so PUTSTATIC stores one copy and
        // LRETURN returns the other.
        mv = method(cw, "bump", "()J");
        call(mv, "visitFieldInsn", GETSTATIC, "gen/Calc", "total", "J");
        call(mv, "visitInsn", LCONST_1);
        call(mv, "visitInsn", LADD);
        call(mv, "visitInsn", DUP2);
        call(mv, "visitFieldInsn", PUTSTATIC, "gen/Calc", "total", "J");
        call(mv, "visitInsn", LRETURN);
        // A long takes two slots, so with the DUP2 copy the stack peaks at 4; no locals are used.
        end(mv, 4, 0);

        Class<?> c = load(cw);
        // bump returns 1 and then 2, and total holds the last stored value, 2.
        assertEquals(10, run(c, "sum", 4));
        assertEquals(1L, run(c, "bump"));
        assertEquals(2L, run(c, "bump"));
        assertEquals(2L, c.getField("total").getLong(null));
    }

    @Test
    void lookupSwitchJumpsToTheLabelOfItsKeyOrTheDefault() throws Throwable {
        ObjectValue cw = classWriter(0, V1_5, "gen/Switch");
        ObjectValue mv = method(cw, "pick", "(I)I");
        ObjectValue one = label();
        ObjectValue five = label();
        ObjectValue big = label();
        ObjectValue other = label();
        call(mv, "visitVarInsn", ILOAD, 0);
        // Keys 1, 5 and 300 map in order to one, five and big, and any other key goes to other;
        // the labels array is typed with the module's Label type.
        call(mv, "visitLookupSwitchInsn", other, new ArrayValue(new long[] {1, 5, 300}),
                new ArrayValue(new BArrayType(___init.$type$Label, -1), new Object[] {one, five, big}));
        call(mv, "visitLabel", one);
        // BIPUSH fits 10 in a byte, while 500 needs SIPUSH.
        call(mv, "visitIntInsn", BIPUSH, 10);
        call(mv, "visitInsn", IRETURN);
        call(mv, "visitLabel", five);
        call(mv, "visitIntInsn", SIPUSH, 500);
        call(mv, "visitInsn", IRETURN);
        call(mv, "visitLabel", big);
        call(mv, "visitInsn", ICONST_3);
        call(mv, "visitInsn", IRETURN);
        call(mv, "visitLabel", other);
        call(mv, "visitInsn", ICONST_M1);
        call(mv, "visitInsn", IRETURN);
        // The stack never holds more than one int, and the parameter takes the one local.
        end(mv, 1, 1);

        Class<?> c = load(cw);
        assertEquals(10, run(c, "pick", 1));
        assertEquals(500, run(c, "pick", 5));
        assertEquals(3, run(c, "pick", 300));
        assertEquals(-1, run(c, "pick", 2));
    }

    /**
     * guard(o, d) casts o to String and returns 10 / d, or -1 from the handler. The typed handler
     * catches only the division by zero; the nil one catches the failed cast too.
     */
    @Test
    void tryCatchBlockCatchesItsExceptionTypeAndNilCatchesAll() throws Throwable {
        ObjectValue cw = classWriter(0, V1_5, "gen/Guard");
        // The same body is emitted twice: guard catches only ArithmeticException, and guardAll
        // passes null for a catch-all handler.
        for (String type : new String[] {"java/lang/ArithmeticException", null}) {
            ObjectValue mv = method(cw, type == null ? "guardAll" : "guard", "(Ljava/lang/Object;I)I");
            ObjectValue start = label();
            ObjectValue handler = label();
            // The covered range runs from start to handler, so the handler's own code lies outside
            // it; handler is both the end and the target.
            call(mv, "visitTryCatchBlock", start, handler, handler, type);
            call(mv, "visitLabel", start);
            call(mv, "visitVarInsn", ALOAD, 0);
            call(mv, "visitTypeInsn", CHECKCAST, "java/lang/String");
            // The cast result is dropped, since only whether the cast throws matters.
            call(mv, "visitInsn", POP);
            call(mv, "visitIntInsn", BIPUSH, 10);
            call(mv, "visitVarInsn", ILOAD, 1);
            call(mv, "visitInsn", IDIV);
            call(mv, "visitInsn", IRETURN);
            call(mv, "visitLabel", handler);
            // The handler starts with the caught exception on the stack, and POP drops it before
            // -1 is pushed.
            call(mv, "visitInsn", POP);
            call(mv, "visitInsn", ICONST_M1);
            call(mv, "visitInsn", IRETURN);
            // The stack peaks at 2 for the division, and locals hold the object and the int.
            end(mv, 2, 2);
        }

        Class<?> c = load(cw);
        // 10 / 2 gives 5, and d = 0 throws ArithmeticException, which both handlers catch; 1L
        // fails the String cast, which escapes guard but is caught by guardAll.
        assertEquals(5, run(c, "guard", "x", 2));
        assertEquals(-1, run(c, "guard", "x", 0));
        assertThrows(ClassCastException.class, () -> run(c, "guard", 1L, 2));
        assertEquals(-1, run(c, "guardAll", 1L, 2));
    }

    /**
     * make(a, b) builds a Function over lambda with the two maps as closures; lambda(a, b, args)
     * returns b.get(a.get(args[0])), so the closures must arrive in order and the argument as the
     * Object[].
     */
    @Test
    void invokeDynamicFunctionPassesItsClosuresAndItsArgument() throws Throwable {
        // invokedynamic needs class version 1.7 or later, and such classes must carry stack map
        // frames, so COMPUTE_FRAMES computes them and the maximums, hence end(mv, 0, 0).
        ObjectValue cw = classWriter(ClassWriter.COMPUTE_FRAMES, V1_8, "gen/Fn");
        ObjectValue mv = method(cw, "lambda", "(" + MAP + MAP + "[Ljava/lang/Object;)Ljava/lang/Object;");
        // Pushes b, then a, then args[0]: the first get gives a.get(args[0]), and the second
        // applies b to that result.
        call(mv, "visitVarInsn", ALOAD, 1);
        call(mv, "visitVarInsn", ALOAD, 0);
        call(mv, "visitVarInsn", ALOAD, 2);
        call(mv, "visitInsn", ICONST_0);
        call(mv, "visitInsn", AALOAD);
        call(mv, "visitMethodInsn", INVOKEINTERFACE, "java/util/Map", "get", "(Ljava/lang/Object;)Ljava/lang/Object;",
                true);
        call(mv, "visitMethodInsn", INVOKEINTERFACE, "java/util/Map", "get", "(Ljava/lang/Object;)Ljava/lang/Object;",
                true);
        call(mv, "visitInsn", ARETURN);
        end(mv, 0, 0);
        mv = method(cw, "make", "(" + MAP + MAP + ")Ljava/util/function/Function;");
        call(mv, "visitVarInsn", ALOAD, 0);
        call(mv, "visitVarInsn", ALOAD, 1);
        // With a count of 2, the call site takes the two MapValues from the stack in the order
        // they were loaded, a then b.
        call(mv, "visitInvokeDynamicInsn", "gen/Fn", "lambda", 2);
        call(mv, "visitInsn", ARETURN);
        end(mv, 0, 0);

        // a maps k to j and b maps j to v, so apply on {"k"} returns v only if the closures keep
        // their order and the array arrives as args.
        MapValue<String, Object> a = new MapValueImpl<>(null);
        a.put("k", "j");
        MapValue<String, Object> b = new MapValueImpl<>(null);
        b.put("j", "v");
        @SuppressWarnings("unchecked")
        Function<Object, Object> fn = (Function<Object, Object>) run(load(cw), "make", a, b);
        assertEquals("v", fn.apply(new Object[] {"k"}));
    }

    @Test
    void ldcPushesStringIntAndFloatConstantsAsTheyAre() throws Throwable {
        ObjectValue cw = classWriter(0, V1_5, "gen/Consts");
        // Each row holds a name, a descriptor, a constant and the matching return opcode; 1L << 40
        // does not fit in an int, so it must stay a long constant.
        Object[][] constants = {{"s", "()Ljava/lang/String;", "hi", ARETURN}, {"l", "()J", 1L << 40, LRETURN},
                {"d", "()D", 2.5, DRETURN}};
        for (Object[] constant : constants) {
            ObjectValue mv = method(cw, (String) constant[0], (String) constant[1]);
            call(mv, "visitLdcInsn", constant[2]);
            call(mv, "visitInsn", constant[3]);
            // The stack needs 2 because the long and double constants take two slots each; no
            // locals are used.
            end(mv, 2, 0);
        }

        Class<?> c = load(cw);
        assertEquals("hi", run(c, "s"));
        assertEquals(1L << 40, run(c, "l"));
        assertEquals(2.5, run(c, "d"));
    }

    /**
     * A lookup switch of 8192 keys makes the method's code longer than 64 KB, which ASM refuses when
     * it writes the class: an error value comes back.
     */
    @Test
    void toByteArrayReturnsAnErrorWhereAsmFails() {
        ObjectValue cw = classWriter(0, V1_5, "gen/Big");
        ObjectValue mv = method(cw, "m", "(I)I");
        ObjectValue other = label();
        // Each lookup switch entry takes 8 bytes (key and offset), so 8192 keys need 65536 bytes,
        // already past the 65535 limit on a method's code.
        long[] keys = new long[8192];
        Object[] labels = new Object[keys.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = i;
            // Every key jumps to the same default label, since only the size matters.
            labels[i] = other;
        }
        call(mv, "visitVarInsn", ILOAD, 0);
        call(mv, "visitLookupSwitchInsn", other, new ArrayValue(keys),
                new ArrayValue(new BArrayType(___init.$type$Label, -1), labels));
        call(mv, "visitLabel", other);
        call(mv, "visitInsn", ICONST_0);
        call(mv, "visitInsn", IRETURN);
        end(mv, 1, 1);
        // The class is ended here rather than through load, because toByteArray returns an
        // ErrorValue and not bytes.
        call(cw, "visitEnd");

        ErrorValue error = assertInstanceOf(ErrorValue.class, call(cw, "toByteArray"));
        // The message comes from the ASM exception's toString, which here names the class.
        assertTrue(error.getMessage().contains("gen/Big"), error.getMessage());
    }

    /**
     * Calls a method of a module object with each value followed by its "is set" flag, ints as Long.
     */
    private static Object call(ObjectValue object, String name, Object... values) {
        // Each value takes two slots, the value then true for its is-set flag; call(mv,
        // "visitIntInsn", BIPUSH, 10) passes {16L, true, 10L, true}.
        Object[] args = new Object[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            // An Integer becomes a Long because the natives take long; other values, null
            // included, pass through unchanged.
            args[2 * i] = values[i] instanceof Integer ? Long.valueOf((Integer) values[i]) : values[i];
            args[2 * i + 1] = true;
        }
        return object.call(strand, name, args);
    }

    /**
     * A fresh Label object, whose init gives it a new ASM Label.
     */
    private static ObjectValue label() {
        return creator.createObjectValue("Label", scheduler, strand, null, new Object[0]);
    }

    /**
     * Every class made here is public, extends Object and has no interfaces or signature.
     */
    private static ObjectValue classWriter(int flags, int version, String name) {
        ObjectValue cw = creator.createObjectValue("ClassWriter", scheduler, strand, null,
                new Object[] {(long) flags, true});
        call(cw, "visit", version, ACC_PUBLIC, name, null, "java/lang/Object", null);
        return cw;
    }

    /**
     * Every method is public static, so run can invoke it with a null receiver, and visitCode
     * opens the body at once.
     */
    private static ObjectValue method(ObjectValue cw, String name, String descriptor) {
        ObjectValue mv = (ObjectValue) call(cw, "visitMethod", ACC_PUBLIC | ACC_STATIC, name, descriptor, null, null);
        call(mv, "visitCode");
        return mv;
    }

    /**
     * visitMaxs must come before visitEnd.
     */
    private static void end(ObjectValue mv, int maxStack, int maxLocals) {
        call(mv, "visitMaxs", maxStack, maxLocals);
        call(mv, "visitEnd");
    }

    /**
     * Defines the bytes in a new child of the test's loader, so each test's classes stay apart; a
     * null name lets the loader take the name from the bytes.
     */
    private static Class<?> load(ObjectValue cw) {
        call(cw, "visitEnd");
        byte[] bytes = ((ArrayValue) call(cw, "toByteArray")).getBytes();
        return new ClassLoader(ClassEmissionTest.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(null, bytes, 0, bytes.length);
            }
        }.define();
    }

    /**
     * Runs the static method of that name, throwing what it throws.
     */
    private static Object run(Class<?> c, String name, Object... args) throws Throwable {
        // Takes the first public method of that name; each generated name is declared once, and
        // none clashes with Object's methods.
        Method method = Arrays.stream(c.getMethods()).filter(m -> m.getName().equals(name)).findFirst().get();
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper, so assertThrows sees the method's own exception.
            throw e.getCause();
        }
    }
}

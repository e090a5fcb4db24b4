/*
 * Checks the module's interop functions and its InteropValidator object against a small class
 * compiled into a jar at setup and against JDK classes. Setup runs the module init once on a
 * scheduler, writes and compiles Box, packs it into a jar and creates a validator over it; these
 * static fields are shared by every test. Tests build MethodValidationRequest or
 * FieldValidationRequest records through resolve and field, call the validator on the init strand
 * and read keys of the returned record. A failed lookup comes back as an ErrorValue result, not as
 * a thrown exception.
 */
package ballerina.jvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The interop functions and the InteropValidator natives, run on the initialised module against a
 * class compiled into a jar here and against JDK classes.
 */
class InteropTest {
    /**
     * Each member serves one test: overloads of put exercise constraint narrowing, the two log
     * overloads exercise varargs, size carries a two-dimensional array, a char and two checked
     * exceptions, and grid returns a nested interface array.
     */
    private static final String BOX = "package p;\n"
            + "public class Box {\n"
            + "    public static int count;\n"
            + "    public String[] tags;\n"
            + "    public Box(String label) throws java.io.IOException {}\n"
            + "    public long size(int[][] cells, char mark) throws java.io.IOException, InterruptedException {\n"
            + "        return 0;\n"
            + "    }\n"
            + "    public static void put(int i) {}\n"
            + "    public static void put(String s) {}\n"
            + "    public static void put(String s, int i) {}\n"
            + "    public static void put(int[][] cells) {}\n"
            + "    public static void log(String format) {}\n"
            + "    public static void log(String format, Object... args) {}\n"
            + "    public static Runnable[][] grid() { return null; }\n"
            + "}\n";

    /**
     * A static TempDir is created once for the class, so the jar built in setup stays on disk for
     * every test.
     */
    @TempDir
    static Path dir;
    /**
     * Assigned only in initModuleAndBuildJar; every later call reuses the init strand, its
     * scheduler and the validator built there.
     */
    static Scheduler scheduler;
    static Strand strand;
    static ValueCreator creator;
    static String jarPath;
    static ObjectValue validator;

    @BeforeAll
    static void initModuleAndBuildJar() throws Exception {
        scheduler = new Scheduler(false);
        // Schedules the module init lambda with a one-slot argument array; the future is the only
        // handle on its strand.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        // The strand gets a frame array of 100 slots before the scheduler runs it, as
        // ModuleStartTest also does.
        init.strand.frames = new Object[100];
        // The tests treat init as finished once start returns, since the strand and value creator
        // are used straight after.
        scheduler.start();
        strand = init.strand;
        // The module init registers a creator under org "ballerina", module "jvm" and an empty
        // version; without it the record and object creation below would have nothing to use.
        creator = ValueCreator.getValueCreator("ballerina", "jvm", "");

        Path source = Files.createDirectories(dir.resolve("src/p")).resolve("Box.java");
        Files.writeString(source, BOX);
        Path classes = dir.resolve("classes");
        // javac with null streams uses the standard ones and returns 0 on success, which is
        // checked before the class file is read back.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-d", classes.toString(), source.toString()));
        Path jar = dir.resolve("box.jar");
        // The jar holds only the p/Box.class entry, with no manifest.
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new JarEntry("p/Box.class"));
            out.write(Files.readAllBytes(classes.resolve("p/Box.class")));
        }
        jarPath = jar.toString();
        // With the system class loader as parent, application class path classes such as the ASM
        // Type class can also be resolved.
        validator = validator(jarPath, true);
    }

    @Test
    void validatorLoadsJarClassesAndJdkClassesThroughItsParent() {
        // The class may be given with dots; the record always reports it in slash form.
        assertEquals("p/Box", method("p.Box", "size").get("class"));
        assertEquals("org/objectweb/asm/Type",
                method("org.objectweb.asm.Type", "getConstructorDescriptor").get("class"));

        // The platform loader as parent sees the jar (given as a URL here) and the JDK, not the
        // application class path.
        ObjectValue platform = validator(Path.of(jarPath).toUri().toString(), false);
        assertEquals("p/Box", ((MapValue<?, ?>) resolve(platform, "method", "p/Box", "size", false, null))
                .get("class"));
        assertEquals("java/lang/String", ((MapValue<?, ?>) resolve(platform, "method", "java.lang.String",
                "isEmpty", false, null)).get("class"));
        // The lookup failure shows up as an ErrorValue result rather than an exception.
        assertTrue(resolve(platform, "method", "org.objectweb.asm.Type", "getConstructorDescriptor", false, null)
                instanceof ErrorValue);
    }

    @Test
    void validateAndGetJMethodGivesTheMethodRecord() {
        MapValue<?, ?> size = method("p/Box", "size");
        assertEquals("size", size.get("name"));
        assertEquals("p/Box", size.get("class"));
        assertEquals("method", size.get("kind"));
        assertEquals(false, size.get("isStatic"));
        assertEquals(false, size.get("isInterface"));
        // The descriptor reads as a two-dimensional int array and a char, returning long.
        assertEquals("([[IC)J", size.get("sig"));
        // Each parameter JType is reduced to its jTypeKind, so the int[][] parameter shows only as
        // "array".
        assertEquals(List.of("array", "char"), kinds((ArrayValue) mType(size).get("paramTypes")));
        assertEquals("long", kind(mType(size).get("retType")));
        // Thrown types keep their declared order and use slash names.
        assertEquals(List.of("java/io/IOException", "java/lang/InterruptedException"),
                strings((ArrayValue) size.get("throws")));

        MapValue<?, ?> run = method("java.lang.Runnable", "run");
        assertEquals("java/lang/Runnable", run.get("class"));
        assertEquals(true, run.get("isInterface"));
    }

    @Test
    void validateAndGetJFieldGivesTheFieldRecord() {
        // The field method passed in is echoed back in the record's "method" key.
        MapValue<?, ?> tags = (MapValue<?, ?>) field("p.Box", "tags", "mutate");
        assertEquals("tags", tags.get("name"));
        assertEquals("p/Box", tags.get("class"));
        assertEquals(false, tags.get("isStatic"));
        assertEquals("mutate", tags.get("method"));
        assertEquals("[Ljava/lang/String;", tags.get("sig"));
        // For an array field, fType is an array JType whose elementType is a ref naming the
        // component class.
        MapValue<?, ?> element = (MapValue<?, ?>) ((MapValue<?, ?>) tags.get("fType")).get("elementType");
        assertEquals("array", kind(tags.get("fType")));
        assertEquals("java/lang/String", element.get("typeValue"));
    }

    @Test
    void annotationTagsGiveMethodKindsAndFieldMethods() {
        // The annotation tag names map onto the kind and field-method strings used in the
        // validation requests.
        assertEquals("constructor", interop.getMethodKindFromAnnotTag(strand, "Constructor", true));
        assertEquals("method", interop.getMethodKindFromAnnotTag(strand, "Method", true));
        assertEquals("access", interop.getFieldMethodFromAnnotTag(strand, "FieldGet", true));
        assertEquals("mutate", interop.getFieldMethodFromAnnotTag(strand, "FieldPut", true));
    }

    @Test
    void typeNamesGiveJTypeRecords() {
        // Each primitive name yields a record whose jTypeKind is that same name.
        for (String primitive : List.of("byte", "char", "short", "int", "long", "float", "double", "boolean")) {
            assertEquals(primitive, kind(interop.getJTypeFromTypeName(strand, primitive, true)));
        }
        // A non-primitive name yields a ref whose typeValue keeps the name as given.
        MapValue<?, ?> ref = (MapValue<?, ?>) interop.getJTypeFromTypeName(strand, "java/lang/String", true);
        assertEquals("ref", ref.get("jTypeKind"));
        assertEquals("java/lang/String", ref.get("typeValue"));

        // A dimension of 2 nests two array records: long[][] becomes array, then array, then long.
        MapValue<?, ?> array = (MapValue<?, ?>) interop.getJArrayTypeFromTypeName(strand, "long", true, 2, true);
        MapValue<?, ?> inner = (MapValue<?, ?>) array.get("elementType");
        assertEquals("array", array.get("jTypeKind"));
        assertEquals("array", inner.get("jTypeKind"));
        assertEquals("long", kind(inner.get("elementType")));
    }

    @Test
    void constraintsNarrowOverloadsByCountAndKind() {
        // put has four overloads; a single int constraint leaves only put(int).
        assertEquals("(I)V", method("p.Box", "put", jType("int")).get("sig"));
        // A ref constraint may name its class with dots; a nil constraint matches any type.
        assertEquals("(Ljava/lang/String;)V", method("p.Box", "put", jType("java.lang.String")).get("sig"));
        // A null first slot matches anything, so the two-parameter count alone with int second
        // picks put(String, int).
        assertEquals("(Ljava/lang/String;I)V", method("p.Box", "put", null, jType("int")).get("sig"));
        // The array constraint built here matches only put(int[][]), not the other one-parameter
        // overloads.
        Object intArray2 = interop.getJArrayTypeFromTypeName(strand, "int", true, 2, true);
        assertEquals("([[I)V", method("p.Box", "put", intArray2).get("sig"));
    }

    @Test
    void restParamExistKeepsOnlyVarargsCandidates() {
        // With restParamExist true and no constraints, only the varargs log overload remains, even
        // though both take a String first.
        MapValue<?, ?> log = (MapValue<?, ?>) resolve(validator, "method", "p.Box", "log", true, null);
        assertEquals("(Ljava/lang/String;[Ljava/lang/Object;)V", log.get("sig"));
    }

    @Test
    void constructorKindResolvesAConstructorReturningItsClass() {
        // A constructor is asked for with kind "constructor"; Box has just one, taking a String.
        MapValue<?, ?> ctor = (MapValue<?, ?>) resolve(validator, "constructor", "p.Box", "new", false, null);
        assertEquals("constructor", ctor.get("kind"));
        assertEquals("(Ljava/lang/String;)V", ctor.get("sig"));
        assertEquals(false, ctor.get("isStatic"));
        // The descriptor returns V, yet mType reports the constructed class as the return type.
        assertEquals("p/Box", ((MapValue<?, ?>) mType(ctor).get("retType")).get("typeValue"));
        assertEquals(List.of("java/io/IOException"), strings((ArrayValue) ctor.get("throws")));
    }

    @Test
    void staticMembersAreMarkedStatic() {
        // put(int) is static, so the record marks it; the instance method size reads false above.
        assertEquals(true, method("p.Box", "put", jType("int")).get("isStatic"));
        MapValue<?, ?> count = (MapValue<?, ?>) field("p.Box", "count", "access");
        assertEquals(true, count.get("isStatic"));
        assertEquals("I", count.get("sig"));
        assertEquals("int", kind(count.get("fType")));
    }

    @Test
    void arrayAndVoidReturnTypes() {
        // grid returns Runnable[][]: retType is an array of arrays whose innermost element is a
        // ref marked isInterface.
        MapValue<?, ?> grid = method("p.Box", "grid");
        assertEquals("()[[Ljava/lang/Runnable;", grid.get("sig"));
        MapValue<?, ?> outer = (MapValue<?, ?>) mType(grid).get("retType");
        MapValue<?, ?> inner = (MapValue<?, ?>) outer.get("elementType");
        assertEquals("array", inner.get("jTypeKind"));
        assertEquals("java/lang/Runnable", ((MapValue<?, ?>) inner.get("elementType")).get("typeValue"));
        assertEquals(true, ((MapValue<?, ?>) inner.get("elementType")).get("isInterface"));
        assertEquals("void", kind(mType(method("p.Box", "put", jType("int"))).get("retType")));
    }

    @Test
    void publicMethodOfAPackagePrivateSuperclassResolvesThroughItsBridge() {
        // StringBuilder inherits length() from a package-private class; its own copy is a bridge.
        MapValue<?, ?> length = method("java.lang.StringBuilder", "length");
        assertEquals("()I", length.get("sig"));
        // The record names the class that was asked for, not the superclass that declares the
        // method.
        assertEquals("java/lang/StringBuilder", length.get("class"));
    }

    @Test
    void errorsNameWhatWasAsked() {
        // Each message must contain the reason, the quoted member name and "p.", so all these
        // cases use classes from package p.
        assertError("no such class 'p.Nope'", "size", resolve(validator, "method", "p.Nope", "size", false, null));
        assertError("no such method", "absent", resolve(validator, "method", "p.Box", "absent", false, null));
        // Without constraints all four put overloads match, which is reported as ambiguous.
        assertError("more than one match", "put", resolve(validator, "method", "p.Box", "put", false, null));
        // No put overload takes a long, so the constraint leaves nothing.
        assertError("no such method", "put",
                resolve(validator, "method", "p.Box", "put", false, new Object[] {jType("long")}));
        assertError("no such class 'p.Nope'", "tags", field("p.Nope", "tags", "access"));
        assertError("no such field", "absent", field("p.Box", "absent", "access"));
    }

    /**
     * Creates InteropValidator over a one-entry jar list; per the first test, useSystemClassLoader
     * false makes the platform loader the parent instead.
     */
    private static ObjectValue validator(String jar, boolean useSystemClassLoader) {
        return creator.createObjectValue("InteropValidator", scheduler, strand, null,
                new Object[] {new ArrayValue(new String[] {jar}), true, useSystemClassLoader, true});
    }

    /**
     * Resolves a method or constructor; constraints null leaves paramTypeConstraints unset.
     */
    private static Object resolve(ObjectValue on, String kind, String cls, String name, boolean rest,
                                  Object[] constraints) {
        MapValue<String, Object> request = creator.createRecordValue("MethodValidationRequest");
        MapUtils.handleMapStore(request, "name", name);
        MapUtils.handleMapStore(request, "kind", kind);
        MapUtils.handleMapStore(request, "class", cls);
        MapUtils.handleMapStore(request, "restParamExist", rest);
        if (constraints != null) {
            // The constraint array is built with the element type declared for
            // paramTypeConstraints on the record type, so it matches the field it is stored in.
            BArrayType type = (BArrayType) ((BRecordType) ___init.$type$MethodValidationRequest).getFields()
                    .get("paramTypeConstraints").type;
            MapUtils.handleMapStore(request, "paramTypeConstraints", new ArrayValue(type, constraints));
        }
        // The result is either the method record or an ErrorValue, which is why the return type
        // stays Object.
        return on.call(strand, "validateAndGetJMethod", request, true);
    }

    private static MapValue<?, ?> method(String cls, String name, Object... constraints) {
        // No constraints become null so paramTypeConstraints is left unset, not stored as an empty
        // array.
        return (MapValue<?, ?>) resolve(validator, "method", cls, name, false,
                constraints.length == 0 ? null : constraints);
    }

    private static Object field(String cls, String name, String fieldMethod) {
        MapValue<String, Object> request = creator.createRecordValue("FieldValidationRequest");
        MapUtils.handleMapStore(request, "name", name);
        MapUtils.handleMapStore(request, "class", cls);
        MapUtils.handleMapStore(request, "method", fieldMethod);
        // Returns the field record or an ErrorValue, so callers cast only when they expect
        // success.
        return validator.call(strand, "validateAndGetJField", request, true);
    }

    private static Object jType(String typeName) {
        return interop.getJTypeFromTypeName(strand, typeName, true);
    }

    private static MapValue<?, ?> mType(MapValue<?, ?> method) {
        return (MapValue<?, ?>) method.get("mType");
    }

    /**
     * Reads jTypeKind, assuming the value is a JType map.
     */
    private static Object kind(Object jType) {
        return ((MapValue<?, ?>) jType).get("jTypeKind");
    }

    private static List<Object> kinds(ArrayValue jTypes) {
        List<Object> kinds = new ArrayList<>();
        for (int i = 0; i < jTypes.size(); i++) {
            kinds.add(kind(jTypes.get(i)));
        }
        return kinds;
    }

    /**
     * Copies the array values in order into a List so assertEquals can compare them with List.of.
     */
    private static List<Object> strings(ArrayValue values) {
        List<Object> strings = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            strings.add(values.get(i));
        }
        return strings;
    }

    private static void assertError(String reason, String name, Object result) {
        // The failure message shows whatever came back in place of the expected error.
        assertTrue(result instanceof ErrorValue, String.valueOf(result));
        String message = ((ErrorValue) result).getMessage();
        assertTrue(message.contains(reason) && message.contains("'" + name + "'") && message.contains("p."), message);
    }
}

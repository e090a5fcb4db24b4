/*
 * Tests the ballerina/jvm module's value creator. Records it builds carry their declared defaults
 * and behave as ordered maps whose declared fields come first and cannot be removed. Stores into
 * them go through MapUtils.handleMapStore, which checks each value with TypeChecker against the
 * declared field type, or against the rest field type for an undeclared name. Objects it builds
 * run their initializers with the arguments as given. The module is initialized once before all
 * tests, and each test uses the creator obtained then. The last test calls the module init
 * function directly on a hand-built strand to check that annotations are attached by type name.
 */
package ballerina.jvm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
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
import org.objectweb.asm.Label;

/**
 * Records and objects created through the module's value creator: the records' defaults, their map
 * behaviour and the type checks that stores into them go through; the objects' initializers.
 */
class ValueCreatorTest {
    /**
     * Name suffixes of the nine J records, from "JByte" to "JVoid"; each record's jTypeKind
     * default is its suffix in lower case, so "Int" gives "int".
     */
    private static final List<String> J_KINDS = List.of("Byte", "Char", "Short", "Int", "Long", "Float",
            "Double", "Boolean", "Void");
    /**
     * Set once in initModule and shared by every test, so each test builds its own records rather
     * than depending on another test's stores.
     */
    private static ValueCreator creator;

    @BeforeAll
    static void initModule() {
        // The init function is scheduled on its own scheduler and gets a frame array before
        // start() runs it. The creator is looked up only after start(), so the module's types
        // already exist when looked up.
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        init.strand.frames = new Object[100];
        scheduler.start();
        // Looked up by organisation "ballerina", module "jvm" and an empty version.
        creator = ValueCreator.getValueCreator("ballerina", "jvm", "");
    }

    @Test
    void everyRecordIsCreatedWithItsDefaults() {
        for (String kind : J_KINDS) {
            MapValue<String, Object> record = creator.createRecordValue("J" + kind);
            assertEquals("J" + kind, record.getType().getName());
            assertEquals("platform", record.get("typeName"));
            assertEquals(kind.toLowerCase(), record.get("jTypeKind"));
        }
        assertEquals("array", creator.createRecordValue("JArrayType").get("jTypeKind"));
        assertEquals("no", creator.createRecordValue("JNoType").get("jTypeKind"));
        MapValue<String, Object> ref = creator.createRecordValue("JRefType");
        // The four JRefType defaults are compared as one list: typeName, jTypeKind, isInterface
        // and isArray, in that order.
        assertEquals(List.of("platform", "ref", false, false), List.of(ref.get("typeName"), ref.get("jTypeKind"),
                ref.get("isInterface"), ref.get("isArray")));
        MapValue<String, Object> method = creator.createRecordValue("Method");
        assertEquals(List.of(false, false), List.of(method.get("isInterface"), method.get("isStatic")));
        assertEquals(false, creator.createRecordValue("Field").get("isStatic"));
        assertEquals(false, creator.createRecordValue("MethodValidationRequest").get("restParamExist"));
        // For these two records only the type name is checked, since no defaults are asserted.
        assertEquals("FieldValidationRequest", creator.createRecordValue("FieldValidationRequest").getType().getName());
        assertEquals("MethodType", creator.createRecordValue("MethodType").getType().getName());
    }

    @Test
    void everyObjectIsCreatedAndItsInitializerRunsWithTheArgsAsGiven() {
        Scheduler scheduler = new Scheduler(false);
        Strand strand = new Strand(scheduler);
        // The int flag is passed as a long because the language holds int as Long; the ASM
        // ClassWriter built from it is kept as native data under "ClassWriter".
        ObjectValue classWriter = creator.createObjectValue("ClassWriter", scheduler, strand, null,
                new Object[] {(long) ClassWriter.COMPUTE_MAXS, true});
        assertTrue(classWriter.getNativeData("ClassWriter") instanceof ClassWriter);
        ObjectValue label = creator.createObjectValue("Label", scheduler, strand, null, new Object[0]);
        assertTrue(label.getNativeData("Label") instanceof Label);
        // Takes a string array and three booleans; the class loader it keeps has the platform
        // class loader as its parent.
        ObjectValue validator = creator.createObjectValue("InteropValidator", scheduler, strand, null,
                new Object[] {new ArrayValue(new String[0]), true, false, true});
        assertSame(ClassLoader.getPlatformClassLoader(),
                ((ClassLoader) validator.getNativeData("class_loader")).getParent());
        // MethodVisitor and FieldVisitor take no arguments; their types are checked by identity
        // against the module's type instances.
        assertSame(___init.$type$MethodVisitor,
                creator.createObjectValue("MethodVisitor", scheduler, strand, null, new Object[0]).getType());
        assertSame(___init.$type$FieldVisitor,
                creator.createObjectValue("FieldVisitor", scheduler, strand, null, new Object[0]).getType());
    }

    @Test
    void unknownNamesAreRefused() {
        // Names are kept per kind, so an object name given for a record, or a record name given
        // for an object, throws.
        assertThrows(BLangRuntimeException.class, () -> creator.createRecordValue("ClassWriter"));
        assertThrows(BLangRuntimeException.class,
                () -> creator.createObjectValue("Method", new Scheduler(false), new Strand(null), null, new Object[0]));
    }

    @Test
    void declaredFieldsAlwaysStandFirstAndCannotBeRemoved() {
        MapValue<String, Object> ref = creator.createRecordValue("JRefType");
        // typeValue is declared, so it is checked against its declared type; "note" is undeclared
        // and goes to the rest field type. The size of 6 counts the four defaults plus these two.
        MapUtils.handleMapStore(ref, "typeValue", "java/lang/String");
        MapUtils.handleMapStore(ref, "note", "open records take anydata");
        assertEquals(6, ref.size());
        // Declared fields come in declaration order, and typeValue, absent until stored, takes its
        // declared third slot. Undeclared keys follow in insertion order.
        assertArrayEquals(new String[] {"typeName", "jTypeKind", "typeValue", "isInterface", "isArray", "note"},
                ref.getKeys());
        // entrySet and values follow the same order, so index 5 is "note" and index 2 is
        // typeValue.
        assertEquals("note", ref.entrySet().stream().skip(5).findFirst().orElseThrow().getKey());
        assertEquals("java/lang/String", ref.values().toArray()[2]);
        // Removing a declared field or clearing the record throws UnsupportedOperationException,
        // but an undeclared field can be removed and its value is returned.
        assertThrows(UnsupportedOperationException.class, () -> ref.remove("typeValue"));
        assertThrows(UnsupportedOperationException.class, ref::clear);
        assertEquals("open records take anydata", ref.remove("note"));
        assertEquals(5, ref.size());
        ((MapValueImpl<String, Object>) ref).freezeDirect();
        assertThrows(ErrorValue.class, () -> ref.remove("note"));
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(ref, "typeValue", "x"));
    }

    @Test
    void optionalParamTypeConstraintsIsAbsentUntilSet() {
        MapValue<String, Object> request = creator.createRecordValue("MethodValidationRequest");
        // paramTypeConstraints is optional, so a fresh record lacks it and its size of 5 counts
        // only the other fields.
        assertFalse(request.containsKey("paramTypeConstraints"));
        assertEquals(5, request.size());
        // The element type admits both nil and a JInt record, so this array passes the store
        // check.
        ArrayValue constraints = new ArrayValue(paramTypeConstraintsType(), new Object[] {null,
                creator.createRecordValue("JInt")});
        MapUtils.handleMapStore(request, "paramTypeConstraints", constraints);
        assertSame(constraints, request.get("paramTypeConstraints"));
        assertEquals(6, request.size());
        // Once stored, the optional field takes its declared slot between bFuncType and
        // restParamExist.
        assertArrayEquals(new String[] {"name", "kind", "class", "bFuncType", "paramTypeConstraints", "restParamExist"},
                request.getKeys());
        assertSame(constraints, request.remove("paramTypeConstraints"));
        // After removal get gives null and the size drops back to 5.
        assertNull(request.get("paramTypeConstraints"));
        assertEquals(5, request.size());
    }

    @Test
    void storesAreCheckedAgainstTheDeclaredFieldType() {
        MapValue<String, Object> jInt = creator.createRecordValue("JInt");
        // The store is refused, and the failed store leaves the default in place.
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(jInt, "jTypeKind", "long"));
        assertEquals("int", jInt.get("jTypeKind"));
        MapValue<String, Object> method = creator.createRecordValue("Method");
        // "constructor" is accepted for kind but "function" is not, and isStatic refuses a string.
        // Method has no rest field type, so the undeclared name is refused.
        MapUtils.handleMapStore(method, "kind", "constructor");
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(method, "kind", "function"));
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(method, "isStatic", "yes"));
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(method, "undeclared", "x"));
        assertEquals("constructor", method.get("kind"));
        MapValue<String, Object> array = creator.createRecordValue("JArrayType");
        // elementType takes a J record such as jInt, but neither a plain string nor a Method
        // record.
        MapUtils.handleMapStore(array, "elementType", jInt);
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(array, "elementType", "int"));
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(array, "elementType", creator.createRecordValue("Method")));
        MapValue<String, Object> ref = creator.createRecordValue("JRefType");
        // An error value is not anydata, so the rest field refuses it.
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(ref, "note", new ErrorValue("not anydata")));
    }

    @Test
    void typeChecksTellTheJRecordsApartInFiniteTypesAndUnions() {
        BType element = paramTypeConstraintsType().elementType;
        MapValue<String, Object> jInt = creator.createRecordValue("JInt");
        // Record checks go by shape, field by field, so a JInt record is not a JLong.
        assertTrue(TypeChecker.checkIsType(jInt, ___init.$type$JInt));
        assertFalse(TypeChecker.checkIsType(jInt, ___init.$type$JLong));
        assertTrue(TypeChecker.checkIsType(jInt, element));
        assertTrue(TypeChecker.checkIsType(null, element));
        // Unlike the element type above, the element of MethodType's paramTypes admits neither nil
        // nor a Method record.
        BType paramTypesElement = ((BArrayType) ((BRecordType) ___init.$type$MethodType)
                .getFields().get("paramTypes").type).elementType;
        assertFalse(TypeChecker.checkIsType(null, paramTypesElement));
        assertFalse(TypeChecker.checkIsType(creator.createRecordValue("Method"), paramTypesElement));
        // A cast that succeeds returns the same instance; one that fails throws an ErrorValue.
        assertSame(jInt, TypeChecker.checkCast(jInt, paramTypesElement));
        assertThrows(ErrorValue.class, () -> TypeChecker.checkCast("int", paramTypesElement));
    }

    @Test
    void initGivesEveryTypeTheAnnotationsKeptUnderItsName() {
        // Annotations are put under the type name "Method" in the module's annotation map, because
        // AnnotationUtils.processAnnotations looks them up by type name.
        MapValue<String, Object> annotations = new MapValueImpl<>(BTypes.typeAny);
        ___init.$annotation_data.put("Method", annotations);
        Strand strand = new Strand(null);
        // The init function is entered with one prepared frame in state 3 and resumeIndex 1,
        // instead of an empty strand.
        ballerina_jvm__init_Frame frame = new ballerina_jvm__init_Frame();
        frame.state = 3;
        strand.frames = new Object[] {frame};
        strand.resumeIndex = 1;
        ___init.ballerina_jvm__init_(strand);
        assertSame(annotations, ___init.$type$Method.getAnnotations());
        // Field has no entry in the map, so its annotations are left null.
        assertNull(___init.$type$Field.getAnnotations());
    }

    /**
     * Reads the declared type of the optional paramTypeConstraints field from
     * MethodValidationRequest's field map.
     */
    private static BArrayType paramTypeConstraintsType() {
        return (BArrayType) ((BRecordType) ___init.$type$MethodValidationRequest)
                .getFields().get("paramTypeConstraints").type;
    }
}

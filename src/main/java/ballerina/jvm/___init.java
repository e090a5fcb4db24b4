/*
 * Starts up the ballerina/jvm module on the Ballerina JVM runtime. main runs two scheduled phases,
 * $moduleInit and $moduleStart, and each walks the language and library modules in a fixed order
 * before reaching this module's own step; $moduleStop walks the per-module stop functions in the
 * reverse order. This module's init builds its type descriptors in two passes (empty shells first,
 * then fields and attached functions), registers an ___init instance as the value creator for
 * ballerina/jvm, and passes each type to AnnotationUtils.processAnnotations. createRecordValue and
 * createObjectValue build values by name from the static type fields, so $createTypes must have
 * run before either is used. Every init, start and stop function is a resumable state machine that
 * pushes a frame onto strand.frames when the strand yields and pops it on resume.
 */
package ballerina.jvm;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * This class includes methods to invoke functions in the module initializers.
 */
public class ___init extends ValueCreator {
    /**
     * Type descriptors for this module's records and objects. They stay null until
     * $createTypeInstances assigns them. Every $populate method, both create methods and
     * ballerina_jvm__init_ read them. They are shared statics, so a second $createTypes call
     * replaces them for all later readers.
     */
    public static BType $type$MethodValidationRequest;
    public static BType $type$FieldValidationRequest;
    public static BType $type$Method;
    public static BType $type$MethodType;
    public static BType $type$Field;
    public static BType $type$InteropValidator;
    public static BType $type$JByte;
    public static BType $type$JChar;
    public static BType $type$JShort;
    public static BType $type$JInt;
    public static BType $type$JLong;
    public static BType $type$JFloat;
    public static BType $type$JDouble;
    public static BType $type$JBoolean;
    public static BType $type$JVoid;
    public static BType $type$JArrayType;
    public static BType $type$JRefType;
    public static BType $type$JNoType;
    public static BType $type$ClassWriter;
    public static BType $type$MethodVisitor;
    public static BType $type$Label;
    public static BType $type$FieldVisitor;
    /**
     * Assigned a fresh map constrained to any in state 2 of ballerina_jvm__init_. That same map is
     * then passed to every AnnotationUtils.processAnnotations call in that function.
     */
    public static MapValue $annotation_data;

    public static Object INTEROP_ANNOT_ORG;
    public static Object INTEROP_ANNOT_MODULE;

    public static Object METHOD;
    public static Object CONSTRUCTOR;

    public static Object CONSTRUCTOR_ANNOT_TAG;
    public static Object METHOD_ANNOT_TAG;
    public static Object FIELD_GET_ANNOT_TAG;
    public static Object FIELD_PUT_ANNOT_TAG;

    public static Object ACCESS;
    public static Object MUTATE;

    public static Object JBYTE_KIND;
    public static Object JCHAR_KIND;
    public static Object JSHORT_KIND;
    public static Object JINT_KIND;
    public static Object JLONG_KIND;
    public static Object JFLOAT_KIND;
    public static Object JDOUBLE_KIND;
    public static Object JBOOLEAN_KIND;
    public static Object JVOID_KIND;
    public static Object JARRAY_KIND;
    public static Object JREF_KIND;
    public static Object JNO_TYPE_KIND;

    public static final BLockStore LOCK_STORE = new BLockStore();
    public static boolean serviceEPAvailable = false;

    /**
     * Maps an exact, case-sensitive record name to a new value of that record. Each branch
     * constructs the matching $value$ class with its static type, runs that class's static $init
     * on a new Strand(null) and returns the value. A name such as "jfloat", or an object name such
     * as "Label", matches no case and reaches the exception. If $createTypes has not run, the
     * constructors receive null types.
     */
    @SuppressWarnings({ "unchecked", "deprecated", "rawtypes" })
    public MapValue<String, Object> createRecordValue(String recordName) {
        switch (recordName) {
            case "JFloat": {
                $value$JFloat jf = new $value$JFloat($type$JFloat);
                // Each call makes its own strand with a null scheduler, so no strand is shared
                // between records created here.
                $value$JFloat.$init(new Strand(null), jf);
                return jf;
            }
            case "JShort": {
                $value$JShort js = new $value$JShort($type$JShort);
                $value$JShort.$init(new Strand(null), js);
                return js;
            }
            case "Method": {
                $value$Method method = new $value$Method($type$Method);
                $value$Method.$init(new Strand(null), method);
                return method;
            }
            case "MethodValidationRequest": {
                $value$MethodValidationRequest request = new $value$MethodValidationRequest($type$MethodValidationRequest);
                $value$MethodValidationRequest.$init(new Strand(null), request);
                return request;
            }
            case "JRefType": {
                $value$JRefType type = new $value$JRefType($type$JRefType);
                $value$JRefType.$init(new Strand(null), type);
                return type;
            }
            case "JArrayType": {
                $value$JArrayType type = new $value$JArrayType($type$JArrayType);
                $value$JArrayType.$init(new Strand(null), type);
                return type;
            }
            case "JDouble": {
                $value$JDouble jd = new $value$JDouble($type$JDouble);
                $value$JDouble.$init(new Strand(null), jd);
                return jd;
            }
            case "JNoType": {
                $value$JNoType type = new $value$JNoType($type$JNoType);
                $value$JNoType.$init(new Strand(null), type);
                return type;
            }
            case "JInt": {
                $value$JInt ji = new $value$JInt($type$JInt);
                $value$JInt.$init(new Strand(null), ji);
                return ji;
            }
            case "Field": {
                $value$Field field = new $value$Field($type$Field);
                $value$Field.$init(new Strand(null), field);
                return field;
            }
            case "JByte": {
                $value$JByte jb = new $value$JByte($type$JByte);
                $value$JByte.$init(new Strand(null), jb);
                return jb;
            }
            case "JChar": {
                $value$JChar jc = new $value$JChar($type$JChar);
                $value$JChar.$init(new Strand(null), jc);
                return jc;
            }
            case "JLong": {
                $value$JLong jl = new $value$JLong($type$JLong);
                $value$JLong.$init(new Strand(null), jl);
                return jl;
            }
            case "JVoid": {
                $value$JVoid jv = new $value$JVoid($type$JVoid);
                $value$JVoid.$init(new Strand(null), jv);
                return jv;
            }
            case "MethodType": {
                $value$MethodType type = new $value$MethodType($type$MethodType);
                $value$MethodType.$init(new Strand(null), type);
                return type;
            }
            case "FieldValidationRequest": {
                $value$FieldValidationRequest request = new $value$FieldValidationRequest($type$FieldValidationRequest);
                $value$FieldValidationRequest.$init(new Strand(null), request);
                return request;
            }
            case "JBoolean": {
                $value$JBoolean jb = new $value$JBoolean($type$JBoolean);
                $value$JBoolean.$init(new Strand(null), jb);
                return jb;
            }
        }
        // Unmatched names end here. A null recordName never reaches this line, because switching
        // on a null String throws NullPointerException first.
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    /**
     * Builds one of the five object types by name. It instantiates the $value$ class with the
     * BObjectType cast from the static field, then calls that object's "$__init$" function on a
     * new strand tied to the given scheduler, parent strand and metaData. args is passed through
     * unchanged, and record names are not accepted here.
     */
    @SuppressWarnings({ "unchecked", "deprecated" })
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parentStrand,
                                         Map metaData, Object[] args) {

        switch (objectName) {
            case "MethodVisitor":
                ObjectValue objectValue = new $value$MethodVisitor((BObjectType) $type$MethodVisitor);
                // args should fit the $__init$ signature set by the matching $populate method: one
                // int for ClassWriter, a string array and a boolean for InteropValidator, and no
                // parameters for MethodVisitor, Label and FieldVisitor.
                Object result = objectValue.call(new Strand(scheduler, parentStrand, metaData),
                        "$__init$", args);
                // An error returned by the initializer is thrown instead of returned, and the
                // half-built object is dropped. The method declares no checked exceptions, so
                // ErrorValue is an unchecked throwable.
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return objectValue;
            case "Label":
                objectValue = new $value$Label((BObjectType) $type$Label);
                result = objectValue.call(new Strand(scheduler, parentStrand, metaData),
                        "$__init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return objectValue;
            case "FieldVisitor":
                objectValue = new $value$FieldVisitor((BObjectType) $type$FieldVisitor);
                result = objectValue.call(new Strand(scheduler, parentStrand, metaData),
                        "$__init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return objectValue;
            case "ClassWriter":
                objectValue = new $value$ClassWriter((BObjectType) $type$ClassWriter);
                result = objectValue.call(new Strand(scheduler, parentStrand, metaData),
                        "$__init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return objectValue;
            case "InteropValidator":
                objectValue = new $value$InteropValidator((BObjectType) $type$InteropValidator);
                result = objectValue.call(new Strand(scheduler, parentStrand, metaData),
                        "$__init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return objectValue;
        }
        // Unknown names end here, including every record name that createRecordValue accepts.
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Entry point. It runs module init and then module start as two separately scheduled phases on
     * one scheduler. It reaches the exit with status 0 only when neither phase panics.
     */
    public static void main(String[] args) {
        // The fixed version string goes to CompatibilityChecker before any configuration or
        // listener setup.
        CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // Registers ___init$SignalListener as a JVM shutdown hook. Runtime.exit at the end starts
        // the shutdown sequence, so the hook also runs on a normal exit.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        // One scheduler serves both phases; its start method is called once for init and again for
        // start.
        Scheduler scheduler = new Scheduler(false);

        // FPValue wraps the static adapter so the scheduler can invoke it. The adapter reads the
        // strand from args[0], which is why a one-slot array is scheduled.
        FPValue<Object[], Object> fp = new FPValue<>(___init::$lambda$$moduleInit$, null, false);
        // The function is scheduled with no parent strand and any as the expected return type. The
        // returned FutureValue exposes the strand, panic and result used below.
        FutureValue init = scheduler.scheduleFunction(new Object[1], fp, (Strand) null, BTypes.typeAny);
        // The strand's resume stack gets 100 slots. Each suspended function pushes one frame on a
        // yield, so more than 100 nested suspended frames would run past the array.
        init.strand.frames = new Object[100];
        init.strand.scheduler.start();

        // Panic and result are read right after start returns. On a panic the start phase is never
        // scheduled, and neither stopListeners nor exit is called.
        if (init.panic != null) {
            RuntimeUtils.handleRuntimeErrors(init.panic);
            return;
        }

        // Without a panic, the init result goes to handleRuntimeReturnValues. That result may be
        // an error value returned by a failing module step.
        RuntimeUtils.handleRuntimeReturnValues(init.result);

        // The start phase mirrors init: the same scheduler, a new FPValue around $moduleStart and
        // a fresh 100-slot frame stack.
        FPValue<Object[], Object> fpStart = new FPValue<>(___init::$lambda$$moduleStart$, null, false);
        FutureValue start = scheduler.scheduleFunction(new Object[1], fpStart, (Strand) null, BTypes.typeAny);
        start.strand.frames = new Object[100];
        start.strand.scheduler.start();

        // A start-phase panic returns from main the same way an init panic does.
        if (start.panic != null) {
            RuntimeUtils.handleRuntimeErrors(start.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(start.result);
        // Listeners are stopped only on this path, where both phases returned without a panic.
        LaunchUtils.stopListeners(false);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Each $lambda$ adapter has the Object[] to Object shape FPValue needs. It casts args[0] to
     * Strand and forwards to a strand-taking function.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * The stop adapters are what $moduleStop schedules, one per module. Only this module's adapter
     * stays in this class; the others forward to the ___init class of another package.
     */
    public static Object $lambda$ballerina_jvm__stop_(Object[] args) {
        return ballerina_jvm__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        return ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang___internal__stop_(Object[] args) {
        return ballerina.lang___internal.___init.ballerina_lang___internal__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_array__stop_(Object[] args) {
        return ballerina.lang_array.___init.ballerina_lang_array__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_decimal__stop_(Object[] args) {
        return ballerina.lang_decimal.___init.ballerina_lang_decimal__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_error__stop_(Object[] args) {
        return ballerina.lang_error.___init.ballerina_lang_error__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_float__stop_(Object[] args) {
        return ballerina.lang_float.___init.ballerina_lang_float__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_future__stop_(Object[] args) {
        return ballerina.lang_future.___init.ballerina_lang_future__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_int__stop_(Object[] args) {
        return ballerina.lang_int.___init.ballerina_lang_int__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_map__stop_(Object[] args) {
        return ballerina.lang_map.___init.ballerina_lang_map__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_object__stop_(Object[] args) {
        return ballerina.lang_object.___init.ballerina_lang_object__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_stream__stop_(Object[] args) {
        return ballerina.lang_stream.___init.ballerina_lang_stream__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_string__stop_(Object[] args) {
        return ballerina.lang_string.___init.ballerina_lang_string__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_table__stop_(Object[] args) {
        return ballerina.lang_table.___init.ballerina_lang_table__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_value__stop_(Object[] args) {
        return ballerina.lang_value.___init.ballerina_lang_value__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_xml__stop_(Object[] args) {
        return ballerina.lang_xml.___init.ballerina_lang_xml__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_typedesc__stop_(Object[] args) {
        return ballerina.lang_typedesc.___init.ballerina_lang_typedesc__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_boolean__stop_(Object[] args) {
        return ballerina.lang_boolean.___init.ballerina_lang_boolean__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_io__stop_(Object[] args) {
        return ballerina.io.___init.ballerina_io__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_bir__stop_(Object[] args) {
        return ballerina.bir.___init.ballerina_bir__stop_((Strand) args[0]);
    }

    /**
     * First pass of $createTypes. It creates every type object with only a name and a package, so
     * any populate method can refer to any type, including a record's own type inside its fields.
     * Each call builds a new BPackage for ballerina/jvm with an empty version string. Calling this
     * again replaces every static type with a new, empty object.
     */
    public static void $createTypeInstances() {
        $type$MethodValidationRequest = new BRecordType("MethodValidationRequest", new BPackage("ballerina", "jvm", ""),
                1, true, 6);
        $type$FieldValidationRequest = new BRecordType("FieldValidationRequest", new BPackage("ballerina", "jvm", ""),
                1, true, 6);
        $type$Method = new BRecordType("Method", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$MethodType = new BRecordType("MethodType", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$Field = new BRecordType("Field", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        // InteropValidator, ClassWriter, MethodVisitor, Label and FieldVisitor are BObjectType
        // instances; every other type here is a BRecordType.
        $type$InteropValidator = new BObjectType("InteropValidator", new BPackage("ballerina", "jvm", ""), 1);
        $type$JByte = new BRecordType("JByte", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JChar = new BRecordType("JChar", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JShort = new BRecordType("JShort", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JInt = new BRecordType("JInt", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JLong = new BRecordType("JLong", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JFloat = new BRecordType("JFloat", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JDouble = new BRecordType("JDouble", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JBoolean = new BRecordType("JBoolean", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JVoid = new BRecordType("JVoid", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$JArrayType = new BRecordType("JArrayType", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        // JRefType alone passes false as the fourth constructor argument. It is also the only
        // record whose populate method sets a rest field type.
        $type$JRefType = new BRecordType("JRefType", new BPackage("ballerina", "jvm", ""), 1, false, 6);
        $type$JNoType = new BRecordType("JNoType", new BPackage("ballerina", "jvm", ""), 1, true, 6);
        $type$ClassWriter = new BObjectType("ClassWriter", new BPackage("ballerina", "jvm", ""), 1);
        $type$MethodVisitor = new BObjectType("MethodVisitor", new BPackage("ballerina", "jvm", ""), 1);
        $type$Label = new BObjectType("Label", new BPackage("ballerina", "jvm", ""), 1);
        $type$FieldVisitor = new BObjectType("FieldVisitor", new BPackage("ballerina", "jvm", ""), 1);
    }

    /**
     * Fills in MethodValidationRequest with six fields, kept in put order because LinkedHashMap
     * preserves insertion order. kind admits only "method" or "constructor", through a union of
     * two single-value finite types. paramTypeConstraints is an array whose elements may be any of
     * the twelve J* record types or nil.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$MethodValidationRequest() {
        BRecordType type = (BRecordType) $type$MethodValidationRequest;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("name", new BField(BTypes.typeString, "name", 257));
        fields.put("kind", new BField(new BUnionType(new BType[] {
            new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {{
                    add("method");
                }},
                6),
            new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                    add("constructor");
                }},
                6) }, 6), "kind", 257));
        fields.put("class", new BField(BTypes.typeString, "class", 257));
        // bFuncType is typed as anydata, so any anydata value fits this field.
        fields.put("bFuncType", new BField(BTypes.typeAnydata, "bFuncType", 257));
        // The element union lists the same twelve J* types as MethodType.paramTypes, plus
        // BTypes.typeNull. Its last constructor argument is 7, where the J* unions in MethodType
        // use 6.
        fields.put("paramTypeConstraints", new BField(new BArrayType(new BUnionType(new BType[] { $type$JByte,
                                                                                                 $type$JChar,
                                                                                                 $type$JShort,
                                                                                                 $type$JInt,
                                                                                                 $type$JLong,
                                                                                                 $type$JFloat,
                                                                                                 $type$JDouble,
                                                                                                 $type$JBoolean,
                                                                                                 $type$JVoid,
                                                                                                 $type$JRefType,
                                                                                                 $type$JNoType,
                                                                                                 $type$JArrayType,
                                                                                                 BTypes.typeNull },
                                                                                                 7),
                                                                    -1), "paramTypeConstraints", 8193));
        // restParamExist gets 1 as its last BField argument, the same value every boolean field in
        // this file gets, where the string and structured fields get 257.
        fields.put("restParamExist", new BField(BTypes.typeBoolean, "restParamExist", 1));

        // setFields receives the complete map in one call. restFieldType is then left null, as in
        // every record here except JRefType.
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * FieldValidationRequest has four fields: name and class strings, method restricted to
     * "access" or "mutate", and bFuncType as anydata. The names $anonType$8 and $anonType$9 are
     * reused by Field.method and by ballerina_jvm__init_, each time with freshly built finite
     * types.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$FieldValidationRequest() {
        BRecordType type = (BRecordType) $type$FieldValidationRequest;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("name", new BField(BTypes.typeString, "name", 257));
        fields.put("class", new BField(BTypes.typeString, "class", 257));
        fields.put("method", new BField(new BUnionType(new BType[] {
            new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{
                    add("access");
                }},
                6),
            new BFiniteType("$anonType$9", new LinkedHashSet<Object>() {{
                    add("mutate");
                }},
                6) }, 6), "method", 257));
        fields.put("bFuncType", new BField(BTypes.typeAnydata, "bFuncType", 257));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Describes a resolved method. It has the same method/constructor kind union as
     * MethodValidationRequest, plus isInterface and isStatic flags, a sig string, mType and
     * throws.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$Method() {
        BRecordType type = (BRecordType) $type$Method;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("name", new BField(BTypes.typeString, "name", 257));
        fields.put("class", new BField(BTypes.typeString, "class", 257));
        fields.put("isInterface", new BField(BTypes.typeBoolean, "isInterface", 1));
        fields.put("kind", new BField(new BUnionType(new BType[] {
            new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {{
                    add("method");
                }},
                6),
            new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                    add("constructor");
                }},
                6) }, 6), "kind", 257));
        fields.put("isStatic", new BField(BTypes.typeBoolean, "isStatic", 1));
        fields.put("sig", new BField(BTypes.typeString, "sig", 257));
        // mType holds a reference to the shared $type$MethodType object, so it sees whatever
        // $populate$type$MethodType sets, whichever of the two populate methods runs first.
        fields.put("mType", new BField($type$MethodType, "mType", 257));
        // throws is an array of strings.
        fields.put("throws", new BField(new BArrayType(BTypes.typeString, -1), "throws", 257));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * MethodType has two fields. paramTypes is an array of the twelve J* record types, and retType
     * is one of the same twelve. Unlike MethodValidationRequest.paramTypeConstraints, nil is not
     * in the element union.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$MethodType() {
        BRecordType type = (BRecordType) $type$MethodType;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("paramTypes", new BField(new BArrayType(new BUnionType(new BType[] { $type$JByte,
                                                                                       $type$JChar,
                                                                                       $type$JShort,
                                                                                       $type$JInt,
                                                                                       $type$JLong,
                                                                                       $type$JFloat,
                                                                                       $type$JDouble,
                                                                                       $type$JBoolean,
                                                                                       $type$JVoid,
                                                                                       $type$JRefType,
                                                                                       $type$JNoType,
                                                                                       $type$JArrayType },
                                                                                       6),
                                                          -1), "paramTypes", 257));
        // retType is a single J* value, not an array. A void return is described with the JVoid
        // member of the union.
        fields.put("retType", new BField(new BUnionType(new BType[] { $type$JByte,
                                                                      $type$JChar,
                                                                      $type$JShort,
                                                                      $type$JInt,
                                                                      $type$JLong,
                                                                      $type$JFloat,
                                                                      $type$JDouble,
                                                                      $type$JBoolean,
                                                                      $type$JVoid,
                                                                      $type$JRefType,
                                                                      $type$JNoType,
                                                                      $type$JArrayType },
                                                                      6), "retType", 257));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Field is the field counterpart of Method. It has isStatic, the access/mutate method union,
     * sig, and fType drawn from the twelve J* types, but no isInterface or throws field.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$Field() {
        BRecordType type = (BRecordType) $type$Field;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("name", new BField(BTypes.typeString, "name", 257));
        fields.put("class", new BField(BTypes.typeString, "class", 257));
        fields.put("isStatic", new BField(BTypes.typeBoolean, "isStatic", 1));
        fields.put("method", new BField(new BUnionType(new BType[] {
                         new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{
                                add("access");
                             }},
                             6),
                         new BFiniteType("$anonType$9", new LinkedHashSet<Object>() {{
                                add("mutate");
                             }},
                             6) }, 6), "method", 257));
        fields.put("sig", new BField(BTypes.typeString, "sig", 257));
        fields.put("fType", new BField(new BUnionType(new BType[] { $type$JByte,
                                                                    $type$JChar,
                                                                    $type$JShort,
                                                                    $type$JInt,
                                                                    $type$JLong,
                                                                    $type$JFloat,
                                                                    $type$JDouble,
                                                                    $type$JBoolean,
                                                                    $type$JVoid,
                                                                    $type$JRefType,
                                                                    $type$JNoType,
                                                                    $type$JArrayType },
                                                                    6), "fType", 257));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Object type with no fields and three attached functions. Its generated initializer $__init$
     * and its __init both take a string array and a boolean and return nil; createObjectValue
     * invokes $__init$ with whatever args it is given. validateAndGetJMethod maps a
     * MethodValidationRequest to Method or error, and validateAndGetJField maps a
     * FieldValidationRequest to Field or error.
     */
    public static void $populate$type$InteropValidator() {
        BObjectType type = (BObjectType) $type$InteropValidator;
        type.setFields(new LinkedHashMap<>());

        BObjectType attachedTo = (BObjectType) $type$InteropValidator;
        BFunctionType functionType = new BFunctionType(new BType[] { new BArrayType(BTypes.typeString, -1),
                                                                     BTypes.typeBoolean },
                                                                     null,
                                                                     BTypes.typeNull);
        // Each signature gets its own BFunctionType and AttachedFunction, even where the parameter
        // lists repeat.
        type.setGeneratedInitializer(new AttachedFunction("$__init$", attachedTo, functionType, 9));
        attachedTo = (BObjectType) $type$InteropValidator;
        functionType = new BFunctionType(new BType[] { new BArrayType(BTypes.typeString, -1),
                                                       BTypes.typeBoolean },
                                                       null,
                                                       BTypes.typeNull);
        type.setInitializer(new AttachedFunction("__init", attachedTo, functionType, 9));

        // The array is sized to exactly the three entries filled below, at indexes 0 to 2.
        AttachedFunction[] attachedFunctions = new AttachedFunction[3];
        attachedTo = (BObjectType) $type$InteropValidator;
        functionType = new BFunctionType(new BType[] { new BArrayType(BTypes.typeString, -1),
                                                       BTypes.typeBoolean },
                                                       null,
                                                       BTypes.typeNull);
        attachedFunctions[0] = new AttachedFunction("init", attachedTo, functionType, 10);
        attachedTo = (BObjectType) $type$InteropValidator;
        // This signature refers to $type$MethodValidationRequest and $type$Method, which exist as
        // shells from $createTypeInstances whether or not their populate methods have finished.
        functionType = new BFunctionType(new BType[] { $type$MethodValidationRequest },
                                         null,
                                         new BUnionType(new BType[] { $type$Method,
                                                                      BTypes.typeError },
                                                                      4));
        attachedFunctions[1] = new AttachedFunction("validateAndGetJMethod", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$InteropValidator;
        functionType = new BFunctionType(new BType[] { $type$FieldValidationRequest },
                                         null,
                                         new BUnionType(new BType[] { $type$Field,
                                                                      BTypes.typeError },
                                                                      4));
        attachedFunctions[2] = new AttachedFunction("validateAndGetJField", attachedTo, functionType, 11);
        type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Each primitive J* record has exactly two fields: typeName, fixed to "platform", and
     * jTypeKind, fixed to one string, here "byte". The jTypeKind value is therefore what tells
     * these otherwise identical records apart.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JByte() {
        BRecordType type = (BRecordType) $type$JByte;
        Map<String, BField> fields = new LinkedHashMap<>();

        // $anonType$109 is the name of the single-value "platform" type used for typeName in every
        // J* record. Each record builds its own instance of it.
        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$10", new LinkedHashSet<Object>() {{
                                              add("byte");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same shape as JByte, with jTypeKind limited to "char" through $anonType$11.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JChar() {
        BRecordType type = (BRecordType) $type$JChar;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$11", new LinkedHashSet<Object>() {{
                                              add("char");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same shape as JByte, with jTypeKind limited to "short" through $anonType$12.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JShort() {
        BRecordType type = (BRecordType) $type$JShort;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$12", new LinkedHashSet<Object>() {{
                                              add("short");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same shape as JByte, with jTypeKind limited to "int" through $anonType$13.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JInt() {
        BRecordType type = (BRecordType) $type$JInt;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$13", new LinkedHashSet<Object>() {{
                                              add("int");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same shape as JByte, with jTypeKind limited to "long" through $anonType$14.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JLong() {
        BRecordType type = (BRecordType) $type$JLong;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$14", new LinkedHashSet<Object>() {{
                                              add("long");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same shape as JByte, with jTypeKind limited to "float" through $anonType$15.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JFloat() {
        BRecordType type = (BRecordType) $type$JFloat;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$15", new LinkedHashSet<Object>() {{
                                              add("float");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same shape as JByte, with jTypeKind limited to "double" through $anonType$16.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JDouble() {
        BRecordType type = (BRecordType) $type$JDouble;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$16", new LinkedHashSet<Object>() {{
                                              add("double");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same shape as JByte, with jTypeKind limited to "boolean" through $anonType$17.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JBoolean() {
        BRecordType type = (BRecordType) $type$JBoolean;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$17", new LinkedHashSet<Object>() {{
                                              add("boolean");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Same shape as JByte, with jTypeKind limited to "void" through $anonType$18. It is one of the
     * twelve members allowed wherever a J* type is accepted.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JVoid() {
        BRecordType type = (BRecordType) $type$JVoid;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{
                                              add("void");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * JArrayType adds elementType, which may be any of the twelve J* records, including JArrayType
     * itself; its jTypeKind is "array". For example, a two-dimensional int array is a JArrayType
     * whose elementType is a JArrayType whose elementType is a JInt.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JArrayType() {
        BRecordType type = (BRecordType) $type$JArrayType;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{
                                              add("array");
                                          }},
                                          6), "jTypeKind", 1));
        // The self-reference to $type$JArrayType works because $createTypeInstances already
        // created that object before this populate method runs.
        fields.put("elementType", new BField(new BUnionType(new BType[] { $type$JByte,
                                                                         $type$JChar,
                                                                         $type$JShort,
                                                                         $type$JInt,
                                                                         $type$JLong,
                                                                         $type$JFloat,
                                                                         $type$JDouble,
                                                                         $type$JBoolean,
                                                                         $type$JVoid,
                                                                         $type$JRefType,
                                                                         $type$JNoType,
                                                                         $type$JArrayType },
                                                                         6), "elementType", 257));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * The reference-type record has jTypeKind "ref", a typeValue string, and isInterface and
     * isArray booleans. It is the only record created with false in $createTypeInstances.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JRefType() {
        BRecordType type = (BRecordType) $type$JRefType;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$20", new LinkedHashSet<Object>() {{
                                              add("ref");
                                          }},
                                          6), "jTypeKind", 1));
        fields.put("typeValue", new BField(BTypes.typeString, "typeValue", 257));
        fields.put("isInterface", new BField(BTypes.typeBoolean, "isInterface", 1));
        fields.put("isArray", new BField(BTypes.typeBoolean, "isArray", 1));

        type.setFields(fields);
        // Setting anydata here instead of null is the one rest-field difference among the records
        // in this file.
        type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Same two-field shape as JByte, with jTypeKind limited to "no" through $anonType$21.
     */
    @SuppressWarnings("unchecked")
    public static void $populate$type$JNoType() {
        BRecordType type = (BRecordType) $type$JNoType;
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("typeName", new BField(new BFiniteType("$anonType$109", new LinkedHashSet<Object>() {{
                                             add("platform");
                                          }},
                                          6), "typeName", 1));
        fields.put("jTypeKind", new BField(new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{
                                              add("no");
                                          }},
                                          6), "jTypeKind", 1));

        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Object type whose generated initializer, __init and init each take one int. Seven attached
     * functions follow: init, visit, visitMethod, visitField, visitEnd, visitSource and
     * toByteArray. visitMethod returns a MethodVisitor and visitField a FieldVisitor, which works
     * because $createTypeInstances creates those shells first. toByteArray returns a byte array or
     * an error.
     */
    public static void $populate$type$ClassWriter() {
        BObjectType type = (BObjectType) $type$ClassWriter;
        type.setFields(new LinkedHashMap<>());

        BObjectType attachedTo = (BObjectType) $type$ClassWriter;
        BFunctionType functionType = new BFunctionType(new BType[] { BTypes.typeInt }, null, BTypes.typeNull);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", attachedTo, functionType, 9));
        attachedTo = (BObjectType) $type$ClassWriter;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt }, null, BTypes.typeNull);
        type.setInitializer(new AttachedFunction("__init", attachedTo, functionType, 9));

        AttachedFunction[] attachedFunctions = new AttachedFunction[7];
        attachedTo = (BObjectType) $type$ClassWriter;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt }, null, BTypes.typeNull);
        attachedFunctions[0] = new AttachedFunction("init", attachedTo, functionType, 10);
        attachedTo = (BObjectType) $type$ClassWriter;
        // visit takes, in order, an int, an int, a string, a string-or-nil, a string and a
        // string-array-or-nil. Each optional parameter is built as a union with nil.
        functionType = new BFunctionType(new BType[] { BTypes.typeInt,
                                                       BTypes.typeInt,
                                                       BTypes.typeString,
                                                       new BUnionType(new BType[] { BTypes.typeString,
                                                                                    BTypes.typeNull },
                                                                                    7),
                                                       BTypes.typeString,
                                                       new BUnionType(new BType[] { new BArrayType(BTypes.typeString, -1),
                                                                                    BTypes.typeNull },
                                                                                    7) },
                                                       null,
                                                       BTypes.typeNull);
        attachedFunctions[1] = new AttachedFunction("visit", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$ClassWriter;
        // visitMethod takes an int, two strings, a string-or-nil and a string-array-or-nil. Its
        // return type is the MethodVisitor object type, not nil.
        functionType = new BFunctionType(new BType[] { BTypes.typeInt,
                                                       BTypes.typeString,
                                                       BTypes.typeString,
                                                       new BUnionType(new BType[] { BTypes.typeString,
                                                                                    BTypes.typeNull },
                                                                                    7),
                                                       new BUnionType(new BType[] { new BArrayType(BTypes.typeString, -1),
                                                                                    BTypes.typeNull },
                                                                                    7) },
                                                       null,
                                                       $type$MethodVisitor);
        attachedFunctions[2] = new AttachedFunction("visitMethod", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$ClassWriter;
        // visitField has the same parameter list as visitMethod but returns a FieldVisitor.
        functionType = new BFunctionType(new BType[] { BTypes.typeInt,
                                                       BTypes.typeString,
                                                       BTypes.typeString,
                                                       new BUnionType(new BType[] { BTypes.typeString,
                                                                                    BTypes.typeNull },
                                                                                    7),
                                                       new BUnionType(new BType[] { new BArrayType(BTypes.typeString, -1),
                                                                                    BTypes.typeNull },
                                                                                  7) },
                                                       null,
                                                       $type$FieldVisitor);
        attachedFunctions[3] = new AttachedFunction("visitField", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$ClassWriter;
        // An empty BType array declares a function with no parameters.
        functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        attachedFunctions[4] = new AttachedFunction("visitEnd", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$ClassWriter;
        functionType = new BFunctionType(new BType[] { BTypes.typeString }, null, BTypes.typeNull);
        attachedFunctions[5] = new AttachedFunction("visitSource", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$ClassWriter;
        // toByteArray is the only ClassWriter function whose return union includes error.
        functionType = new BFunctionType(new BType[0], null, new BUnionType(new BType[] { new BArrayType(BTypes.typeByte, -1),
                                                                                          BTypes.typeError },
                                                                                          4));
        attachedFunctions[6] = new AttachedFunction("toByteArray", attachedTo, functionType, 11);
        type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Object type with only a generated initializer that takes nothing, no __init, and eighteen
     * attached functions at indexes 0 to 17. Several parameters use $type$Label, which already
     * exists from $createTypeInstances even though Label's populate method runs after this one.
     */
    public static void $populate$type$MethodVisitor() {
        BObjectType type = (BObjectType) $type$MethodVisitor;
        type.setFields(new LinkedHashMap<>());

        BObjectType attachedTo = (BObjectType) $type$MethodVisitor;
        BFunctionType functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", attachedTo, functionType, 9));

        AttachedFunction[] attachedFunctions = new AttachedFunction[18];
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt },
                                         null,
                                         BTypes.typeNull);
        attachedFunctions[0] = new AttachedFunction("visitInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, BTypes.typeInt }, null, BTypes.typeNull);
        attachedFunctions[1] = new AttachedFunction("visitIntInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, BTypes.typeInt }, null, BTypes.typeNull);
        attachedFunctions[2] = new AttachedFunction("visitVarInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, BTypes.typeString }, null, BTypes.typeNull);
        attachedFunctions[3] = new AttachedFunction("visitTypeInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        // visitFieldInsn takes an int followed by three strings; visitMethodInsn below takes the
        // same plus a trailing boolean.
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, BTypes.typeString, BTypes.typeString, BTypes.typeString }, null, BTypes.typeNull);
        attachedFunctions[4] = new AttachedFunction("visitFieldInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, BTypes.typeString, BTypes.typeString, BTypes.typeString, BTypes.typeBoolean }, null, BTypes.typeNull);
        attachedFunctions[5] = new AttachedFunction("visitMethodInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        // visitJumpInsn takes an int and a Label object.
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, $type$Label }, null, BTypes.typeNull);
        attachedFunctions[6] = new AttachedFunction("visitJumpInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { $type$Label }, null, BTypes.typeNull);
        attachedFunctions[7] = new AttachedFunction("visitLabel", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        // visitLdcInsn accepts any value; it is the only parameter in this type declared as
        // typeAny.
        functionType = new BFunctionType(new BType[] { BTypes.typeAny }, null, BTypes.typeNull);
        attachedFunctions[8] = new AttachedFunction("visitLdcInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, BTypes.typeInt }, null, BTypes.typeNull);
        attachedFunctions[9] = new AttachedFunction("visitMaxs", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        attachedFunctions[10] = new AttachedFunction("visitCode", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        attachedFunctions[11] = new AttachedFunction("visitEnd", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        // visitLookupSwitchInsn takes a Label, an int array and a Label array.
        functionType = new BFunctionType(new BType[] { $type$Label,
                                                       new BArrayType(BTypes.typeInt, -1),
                                                       new BArrayType($type$Label, -1) },
                                                       null,
                                                       BTypes.typeNull);
        attachedFunctions[12] = new AttachedFunction("visitLookupSwitchInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeString, BTypes.typeString, BTypes.typeInt }, null, BTypes.typeNull);
        attachedFunctions[13] = new AttachedFunction("visitInvokeDynamicInsn", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        // visitTryCatchBlock takes three Labels and a string-or-nil.
        functionType = new BFunctionType(new BType[] { $type$Label,
                                                       $type$Label,
                                                       $type$Label,
                                                       new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull },
                                                                                          7) }, null, BTypes.typeNull);
        attachedFunctions[14] = new AttachedFunction("visitTryCatchBlock", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, $type$Label }, null, BTypes.typeNull);
        attachedFunctions[15] = new AttachedFunction("visitLineNumber", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        // visitLocalVariable takes two strings, two Labels and an int.
        functionType = new BFunctionType(new BType[] { BTypes.typeString, BTypes.typeString, $type$Label, $type$Label, BTypes.typeInt }, null, BTypes.typeNull);
        attachedFunctions[16] = new AttachedFunction("visitLocalVariable", attachedTo, functionType, 11);
        attachedTo = (BObjectType) $type$MethodVisitor;
        functionType = new BFunctionType(new BType[] { BTypes.typeInt, BTypes.typeInt }, null, BTypes.typeNull);
        attachedFunctions[17] = new AttachedFunction("visitIincInsn", attachedTo, functionType, 11);
        type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Label has no fields. Beyond its two initializers it has one attached function, init, and all
     * three take no parameters and return nil.
     */
    public static void $populate$type$Label() {
        BObjectType type = (BObjectType) $type$Label;
        type.setFields(new LinkedHashMap<>());

        BObjectType attachedTo = (BObjectType) $type$Label;
        BFunctionType functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", attachedTo, functionType, 9));
        attachedTo = (BObjectType) $type$Label;
        functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        type.setInitializer(new AttachedFunction("__init", attachedTo, functionType, 9));

        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        attachedTo = (BObjectType) $type$Label;
        functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        attachedFunctions[0] = new AttachedFunction("init", attachedTo, functionType, 10);
        type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * FieldVisitor has only a no-argument generated initializer and a single visitEnd. Like
     * MethodVisitor, it has no __init initializer.
     */
    public static void $populate$type$FieldVisitor() {
        BObjectType type = (BObjectType) $type$FieldVisitor;
        type.setFields(new LinkedHashMap<>());

        BObjectType attachedTo = (BObjectType) $type$FieldVisitor;
        BFunctionType functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", attachedTo, functionType, 9));

        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        attachedTo = (BObjectType) $type$FieldVisitor;
        functionType = new BFunctionType(new BType[0], null, BTypes.typeNull);
        attachedFunctions[0] = new AttachedFunction("visitEnd", attachedTo, functionType, 11);
        type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Two-phase type setup. Every shell is created before any populate method runs, so each
     * populate method can refer to any type object. Running this twice replaces all static types,
     * while values built earlier keep references to the old type objects.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$MethodValidationRequest();
        $populate$type$FieldValidationRequest();
        $populate$type$Method();
        $populate$type$MethodType();
        $populate$type$Field();
        $populate$type$InteropValidator();
        $populate$type$JByte();
        $populate$type$JChar();
        $populate$type$JShort();
        $populate$type$JInt();
        $populate$type$JLong();
        $populate$type$JFloat();
        $populate$type$JDouble();
        $populate$type$JBoolean();
        $populate$type$JVoid();
        $populate$type$JArrayType();
        $populate$type$JRefType();
        $populate$type$JNoType();
        $populate$type$ClassWriter();
        $populate$type$MethodVisitor();
        $populate$type$Label();
        $populate$type$FieldVisitor();
    }

    /**
     * Builds the types, then registers a new ___init as the ValueCreator for ballerina/jvm with an
     * empty version. Registration comes after $createTypes because both create methods read the
     * static types. The strand is unused and the method returns null.
     */
    public static Object $currentModuleInit(Strand strand) {
        $createTypes();
        addValueCreator("ballerina", "jvm", "", new ___init());
        return null;
    }

    /**
     * Runs each module's stop function in the reverse of the order $moduleInit uses, from this
     * module down to lang_annotations. Each stop is scheduled separately on the one scheduler made
     * here, gets a fresh 100-slot frame stack and is started. A panic goes to
     * RuntimeUtils.silentlyLogBadSad and the sequence moves on, so one failing stop does not keep
     * later modules from stopping.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FPValue<Object[], Object> fp;
        FutureValue fv;
        fp = new FPValue<>(___init::$lambda$ballerina_jvm__stop_, null, false);
        // Stop functions are scheduled with nil as the expected return type, where main uses any
        // for init and start. Their results are never read.
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        // bir stops right after this module, mirroring its place just before jvm in the init
        // chain.
        fp = new FPValue<>(___init::$lambda$ballerina_bir__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_io__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_boolean__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_typedesc__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_xml__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_value__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_table__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_string__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_stream__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_object__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_map__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_int__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_future__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_float__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_error__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_decimal__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang_array__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        fp = new FPValue<>(___init::$lambda$ballerina_lang___internal__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
        // lang_annotations stops last; in $moduleInit it is the first module initialized.
        fp = new FPValue<>(___init::$lambda$ballerina_lang_annotations__stop_, null, false);
        fv = scheduler.scheduleFunction(new Object[1], fp, (Strand) null,
                                                BTypes.typeNull);
        fv.strand.frames = new Object[100];
        fv.strand.scheduler.start();
        if (fv.panic != null) {
            RuntimeUtils.silentlyLogBadSad(fv.panic);
        }
    }

    /**
     * This module's own init step, written as a resumable state machine. A fresh call starts in
     * state 0, and state 1 calls $currentModuleInit. If the strand has not yielded, control falls
     * into state 2, which creates $annotation_data and leaves the switch to run the annotation
     * processing below and return. If the strand yielded, the labeled block is exited and a frame
     * holding the current state is pushed.
     */
    public static Object ballerina_jvm__init_(Strand strand) {
        // Cancellation is checked before any frame is popped, so resumeIndex is left unchanged
        // when this throws.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue mapping = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means the strand is resuming. The top frame must be this
        // function's, or the cast throws ClassCastException. The pre-decrement pops the frame.
        if (strand.resumeIndex > 0) {
            ballerina_jvm__init_Frame frame = (ballerina_jvm__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            mapping = frame._1;
            state = frame.state;
        }
        suspend: {
            switch (state) {
                // Resuming in state 1 calls $currentModuleInit again from the start, which
                // rebuilds every type object and registers another ___init.
                case 0:
                case 1:
                    state = 1;
                    $currentModuleInit(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 2:
                    // The map is created only on the path through state 2. Resuming in state 3, 4
                    // or 5 skips this and reuses whatever map the static field already holds.
                    $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                    result = null;
                    break;
                case 3:
                case 4:
                case 5:
                    break;
                // Any other state exits the labeled block and saves a frame, returning the
                // restored result without processing annotations.
                default:
                    break suspend;
            }
            {
                // Each block below builds a union type on the spot and passes it, with the shared
                // annotation map, to processAnnotations. The finite types reuse the $anonType$
                // names from the populate methods but are new objects.
                BFiniteType accessType = new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{
                                                     add("access");
                                                 }},
                                              6);
                BFiniteType mutateType = new BFiniteType("$anonType$9", new LinkedHashSet<Object>() {{
                                                     add("mutate");
                                                 }},
                                             6);
                BType fieldMethodUnion = new BUnionType(new BType[] { accessType,
                                                                      mutateType },
                                                                      6);
                AnnotationUtils.processAnnotations($annotation_data, fieldMethodUnion);
            }
            {
                // $anonType$4 to $anonType$7 hold the tags "Constructor", "Method", "FieldGet" and
                // "FieldSet". Two blocks pass them in pairs, and a later block passes all four
                // together.
                BFiniteType constructorTag = new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {{
                                                     add("Constructor");
                                                 }},
                                             6);
                BFiniteType methodTag = new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {{
                                                     add("Method");
                                                 }},
                                            6);
                BType methodAnnotUnion = new BUnionType(new BType[] { constructorTag,
                                                                      methodTag },
                                                                      6);
                AnnotationUtils.processAnnotations($annotation_data, methodAnnotUnion);
            }
            {
                BFiniteType fieldGetTag = new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{
                                                     add("FieldGet");
                                                 }},
                                              6);
                BFiniteType fieldSetTag = new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{
                                                     add("FieldSet");
                                                 }},
                                              6);
                BType fieldAnnotUnion = new BUnionType(new BType[] { fieldGetTag,
                                                                     fieldSetTag },
                                                                     6);
                AnnotationUtils.processAnnotations($annotation_data, fieldAnnotUnion);
            }
            {
                // All four tag types are built again here for the four-member union, not shared
                // with the earlier blocks.
                BFiniteType constructorTag = new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {{
                                                     add("Constructor");
                                                 }},
                                             6);
                BFiniteType methodTag = new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {{
                                                     add("Method");
                                                 }},
                                            6);
                BFiniteType fieldGetTag = new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{
                                                     add("FieldGet");
                                                 }},
                                             6);
                BFiniteType fieldSetTag = new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{
                                                     add("FieldSet");
                                                 }},
                                              6);
                BType annotTagUnion = new BUnionType(new BType[] { constructorTag,
                                                                   methodTag,
                                                                   fieldGetTag,
                                                                   fieldSetTag },
                                                                   6);
                AnnotationUtils.processAnnotations($annotation_data, annotTagUnion);
            }
            {
                // This is the method/constructor kind union, with the same members as the kind
                // field of MethodValidationRequest and Method.
                BFiniteType methodKind = new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {{
                                                     add("method");
                                                 }},
                                             6);
                BFiniteType constructorKind = new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                                                     add("constructor");
                                                 }},
                                               6);
                BType methodKindUnion = new BUnionType(new BType[] { methodKind,
                                                                     constructorKind },
                                                                     6);
                AnnotationUtils.processAnnotations($annotation_data, methodKindUnion);
            }
            // Named types are passed directly. They are the static objects completed by
            // $createTypes during state 1.
            AnnotationUtils.processAnnotations($annotation_data, $type$MethodValidationRequest);
            AnnotationUtils.processAnnotations($annotation_data, $type$FieldValidationRequest);
            {
                // Both request records are also processed together as one union.
                BType requestUnion = new BUnionType(new BType[] { $type$MethodValidationRequest,
                                                                  $type$FieldValidationRequest },
                                                                  6);
                AnnotationUtils.processAnnotations($annotation_data, requestUnion);
            }
            AnnotationUtils.processAnnotations($annotation_data, $type$Method);
            AnnotationUtils.processAnnotations($annotation_data, $type$MethodType);
            AnnotationUtils.processAnnotations($annotation_data, $type$Field);
            AnnotationUtils.processAnnotations($annotation_data, $type$InteropValidator);
            {
                // Twelve single-string finite types, $anonType$10 to $anonType$21, cover every
                // jTypeKind value the J* records use, from "byte" to "no".
                BFiniteType byteKind = new BFiniteType("$anonType$10", new LinkedHashSet<Object>() {{
                                                     add("byte");
                                                 }},
                                             6);
                BFiniteType charKind = new BFiniteType("$anonType$11", new LinkedHashSet<Object>() {{
                                                     add("char");
                                                 }},
                                             6);
                BFiniteType shortKind = new BFiniteType("$anonType$12", new LinkedHashSet<Object>() {{
                                                     add("short");
                                                 }},
                                             6);
                BFiniteType intKind = new BFiniteType("$anonType$13", new LinkedHashSet<Object>() {{
                                                     add("int");
                                                 }},
                                             6);
                BFiniteType longKind = new BFiniteType("$anonType$14", new LinkedHashSet<Object>() {{
                                                     add("long");
                                                 }},
                                             6);
                BFiniteType floatKind = new BFiniteType("$anonType$15", new LinkedHashSet<Object>() {{
                                                     add("float");
                                                 }},
                                             6);
                BFiniteType doubleKind = new BFiniteType("$anonType$16", new LinkedHashSet<Object>() {{
                                                     add("double");
                                                 }},
                                             6);
                BFiniteType booleanKind = new BFiniteType("$anonType$17", new LinkedHashSet<Object>() {{
                                                     add("boolean");
                                                 }},
                                             6);
                BFiniteType voidKind = new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{
                                                     add("void");
                                                 }},
                                             6);
                BFiniteType arrayKind = new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{
                                                     add("array");
                                                 }},
                                             6);
                BFiniteType refKind = new BFiniteType("$anonType$20", new LinkedHashSet<Object>() {{
                                                     add("ref");
                                                 }},
                                             6);
                BFiniteType noKind = new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{
                                                     add("no");
                                                 }},
                                             6);
                BType jTypeKindUnion = new BUnionType(new BType[] { byteKind,
                                                                    charKind,
                                                                    shortKind,
                                                                    intKind,
                                                                    longKind,
                                                                    floatKind,
                                                                    doubleKind,
                                                                    booleanKind,
                                                                    voidKind,
                                                                    arrayKind,
                                                                    refKind,
                                                                    noKind },
                                                                    6);
                AnnotationUtils.processAnnotations($annotation_data, jTypeKindUnion);
            }
            AnnotationUtils.processAnnotations($annotation_data, $type$JByte);
            AnnotationUtils.processAnnotations($annotation_data, $type$JChar);
            AnnotationUtils.processAnnotations($annotation_data, $type$JShort);
            AnnotationUtils.processAnnotations($annotation_data, $type$JInt);
            AnnotationUtils.processAnnotations($annotation_data, $type$JLong);
            AnnotationUtils.processAnnotations($annotation_data, $type$JFloat);
            AnnotationUtils.processAnnotations($annotation_data, $type$JDouble);
            AnnotationUtils.processAnnotations($annotation_data, $type$JBoolean);
            AnnotationUtils.processAnnotations($annotation_data, $type$JVoid);
            {
                // This union of the nine primitive J* records leaves out JArrayType, JRefType and
                // JNoType, which are processed one by one right after it.
                BType primitiveTypeUnion = new BUnionType(new BType[] { $type$JByte,
                                                                        $type$JChar,
                                                                        $type$JShort,
                                                                        $type$JInt,
                                                                        $type$JLong,
                                                                        $type$JFloat,
                                                                        $type$JDouble,
                                                                        $type$JBoolean,
                                                                        $type$JVoid }, 6);
                AnnotationUtils.processAnnotations($annotation_data, primitiveTypeUnion);
            }
            AnnotationUtils.processAnnotations($annotation_data, $type$JArrayType);
            AnnotationUtils.processAnnotations($annotation_data, $type$JRefType);
            AnnotationUtils.processAnnotations($annotation_data, $type$JNoType);
            {
                // The full twelve-member J* union follows, with the same member order as
                // MethodType and Field.
                BType jTypeUnion = new BUnionType(new BType[] { $type$JByte,
                                                                $type$JChar,
                                                                $type$JShort,
                                                                $type$JInt,
                                                                $type$JLong,
                                                                $type$JFloat,
                                                                $type$JDouble,
                                                                $type$JBoolean,
                                                                $type$JVoid,
                                                                $type$JRefType,
                                                                $type$JNoType,
                                                                $type$JArrayType }, 6);
                AnnotationUtils.processAnnotations($annotation_data, jTypeUnion);
            }
            // The four visitor and label object types are processed last.
            AnnotationUtils.processAnnotations($annotation_data, $type$ClassWriter);
            AnnotationUtils.processAnnotations($annotation_data, $type$MethodVisitor);
            AnnotationUtils.processAnnotations($annotation_data, $type$Label);
            AnnotationUtils.processAnnotations($annotation_data, $type$FieldVisitor);
            // result was set to null in state 2, so a run through state 2 returns null. When the
            // function is entered in state 3, 4 or 5, result is the value restored from the popped
            // frame.
            return result;
        }
        // The strand yielded: keep the current state so the function can resume later
        ballerina_jvm__init_Frame frame = new ballerina_jvm__init_Frame();
        frame._0 = result;
        frame._1 = mapping;
        frame.state = state;
        // resumeIndex is incremented after the store, so the frame sits at the old index, where
        // the next resume's pre-decrement finds it.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * This module's start step does no work. A fresh call enters state 0, sets result to null and
     * returns it. States 1 to 3 return the restored result unchanged.
     */
    public static Object ballerina_jvm__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_jvm__start_Frame frame = (ballerina_jvm__start_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Any other state is written back into a new frame and pushed, so a later resume
                // sees the same state again.
                ballerina_jvm__start_Frame frame = new ballerina_jvm__start_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * The same empty state machine as the start step. $moduleStop schedules it first through its
     * $lambda$ adapter, and a fresh call returns null.
     */
    public static Object ballerina_jvm__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_jvm__stop_Frame frame = (ballerina_jvm__stop_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                ballerina_jvm__stop_Frame frame = new ballerina_jvm__stop_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Initializes the dependency modules and then this one in a fixed chain: lang_annotations,
     * lang___internal, array, decimal, error, float, future, int, map, object, stream, string,
     * table, value, xml, typedesc, boolean, io, bir, and finally ballerina_jvm__init_. Each step
     * has a call state (1, 2, 6, 10 … 74) and a check state (3, 7, 11 … 75), and a fresh call
     * falls through them in order. The first error result is returned and stops the chain; a yield
     * pushes a $moduleInitFrame.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isErrored = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Frames form a stack. A yielding callee pushes its frame first and this function
            // pushes after it, so on resume this pop finds this function's frame, and the callee
            // it calls next pops its own.
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isErrored = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // lang_annotations is the only step whose result is neither stored nor checked, so
                // it cannot stop the chain by returning an error.
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                // On a yield, state stays at this step, so the resume calls the same init again
                // and that init can pick up its own frame.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                result = ballerina.lang___internal.___init.ballerina_lang___internal__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Failure is decided by type: any value of the error type sets isErrored, and any
                // other value, including null, lets the chain go on.
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            // On entry at a check state, the decision uses isErrored restored from the frame
            // instead of recomputing it.
            case 3:
                if (isErrored) {
                    return result;
                }
            case 6:
                state = 6;
                result = ballerina.lang_array.___init.ballerina_lang_array__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 7:
                if (isErrored) {
                    return result;
                }
            case 10:
                state = 10;
                result = ballerina.lang_decimal.___init.ballerina_lang_decimal__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 11:
                if (isErrored) {
                    return result;
                }
            case 14:
                state = 14;
                result = ballerina.lang_error.___init.ballerina_lang_error__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 15:
                if (isErrored) {
                    return result;
                }
            case 18:
                state = 18;
                result = ballerina.lang_float.___init.ballerina_lang_float__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 19:
                if (isErrored) {
                    return result;
                }
            case 22:
                state = 22;
                result = ballerina.lang_future.___init.ballerina_lang_future__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 23:
                if (isErrored) {
                    return result;
                }
            case 26:
                state = 26;
                // For example, if ballerina_lang_int__init_ returns an error in state 26,
                // isErrored becomes true and case 27 returns that error. map, object and every
                // later module, including this module's own init, then never run.
                result = ballerina.lang_int.___init.ballerina_lang_int__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 27:
                if (isErrored) {
                    return result;
                }
            case 30:
                state = 30;
                // If lang_map yields, state 30 is saved. The next run jumps straight to case 30,
                // and no earlier module is called again.
                result = ballerina.lang_map.___init.ballerina_lang_map__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 31:
                if (isErrored) {
                    return result;
                }
            case 34:
                state = 34;
                result = ballerina.lang_object.___init.ballerina_lang_object__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 35:
                if (isErrored) {
                    return result;
                }
            case 38:
                state = 38;
                result = ballerina.lang_stream.___init.ballerina_lang_stream__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 39:
                if (isErrored) {
                    return result;
                }
            case 42:
                state = 42;
                result = ballerina.lang_string.___init.ballerina_lang_string__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 43:
                if (isErrored) {
                    return result;
                }
            case 46:
                state = 46;
                result = ballerina.lang_table.___init.ballerina_lang_table__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 47:
                if (isErrored) {
                    return result;
                }
            case 50:
                state = 50;
                result = ballerina.lang_value.___init.ballerina_lang_value__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 51:
                if (isErrored) {
                    return result;
                }
            case 54:
                state = 54;
                result = ballerina.lang_xml.___init.ballerina_lang_xml__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 55:
                if (isErrored) {
                    return result;
                }
            case 58:
                state = 58;
                result = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 59:
                if (isErrored) {
                    return result;
                }
            case 62:
                state = 62;
                result = ballerina.lang_boolean.___init.ballerina_lang_boolean__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 63:
                if (isErrored) {
                    return result;
                }
            case 66:
                state = 66;
                result = ballerina.io.___init.ballerina_io__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 67:
                if (isErrored) {
                    return result;
                }
            case 70:
                state = 70;
                result = ballerina.bir.___init.ballerina_bir__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 71:
                if (isErrored) {
                    return result;
                }
            case 74:
                state = 74;
                // This module's own init runs last, only after every dependency above returned a
                // non-error.
                result = ballerina_jvm__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 75:
                if (isErrored) {
                    return result;
                }
            case 78:
                // State 78 is reached by fall-through once every step succeeds. It returns the
                // result of ballerina_jvm__init_.
                return result;
            // Exit states reached after a module failed to initialize
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 20:
            case 21:
            case 24:
            case 25:
            case 28:
            case 29:
            case 32:
            case 33:
            case 36:
            case 37:
            case 40:
            case 41:
            case 44:
            case 45:
            case 48:
            case 49:
            case 52:
            case 53:
            case 56:
            case 57:
            case 60:
            case 61:
            case 64:
            case 65:
            case 68:
            case 69:
            case 72:
            case 73:
            case 76:
            case 77:
                return result;
            // A state not listed, such as 79, breaks out of the switch and is pushed again in a
            // new frame.
            default:
                break;
        }
        // This point is reached only through a break, either a yield in some call state or an
        // unlisted state. The saved state lets the next call re-enter at the same step.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isErrored;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same chain and state numbering as $moduleInit, but calling each module's start function
     * instead. ballerina_jvm__start_ runs last and returns null. main schedules this only after
     * the init phase finished without a panic.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isErrored = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isErrored = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // As in $moduleInit, the result of the lang_annotations start step is discarded
                // and never checked for an error.
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                result = ballerina.lang___internal.___init.ballerina_lang___internal__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // An error from any start step is returned at once and skips the remaining
                // modules. main then passes it to handleRuntimeReturnValues.
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 3:
                if (isErrored) {
                    return result;
                }
            case 6:
                state = 6;
                result = ballerina.lang_array.___init.ballerina_lang_array__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 7:
                if (isErrored) {
                    return result;
                }
            case 10:
                state = 10;
                result = ballerina.lang_decimal.___init.ballerina_lang_decimal__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 11:
                if (isErrored) {
                    return result;
                }
            case 14:
                state = 14;
                result = ballerina.lang_error.___init.ballerina_lang_error__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 15:
                if (isErrored) {
                    return result;
                }
            case 18:
                state = 18;
                result = ballerina.lang_float.___init.ballerina_lang_float__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 19:
                if (isErrored) {
                    return result;
                }
            case 22:
                state = 22;
                result = ballerina.lang_future.___init.ballerina_lang_future__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 23:
                if (isErrored) {
                    return result;
                }
            case 26:
                state = 26;
                // For example, a yield in the lang_int start step saves state 26. On resume,
                // annotations through future are not started again.
                result = ballerina.lang_int.___init.ballerina_lang_int__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 27:
                if (isErrored) {
                    return result;
                }
            case 30:
                state = 30;
                result = ballerina.lang_map.___init.ballerina_lang_map__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 31:
                if (isErrored) {
                    return result;
                }
            case 34:
                state = 34;
                result = ballerina.lang_object.___init.ballerina_lang_object__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 35:
                if (isErrored) {
                    return result;
                }
            case 38:
                state = 38;
                result = ballerina.lang_stream.___init.ballerina_lang_stream__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 39:
                if (isErrored) {
                    return result;
                }
            case 42:
                state = 42;
                result = ballerina.lang_string.___init.ballerina_lang_string__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 43:
                if (isErrored) {
                    return result;
                }
            case 46:
                state = 46;
                result = ballerina.lang_table.___init.ballerina_lang_table__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 47:
                if (isErrored) {
                    return result;
                }
            case 50:
                state = 50;
                result = ballerina.lang_value.___init.ballerina_lang_value__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 51:
                if (isErrored) {
                    return result;
                }
            case 54:
                state = 54;
                result = ballerina.lang_xml.___init.ballerina_lang_xml__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 55:
                if (isErrored) {
                    return result;
                }
            case 58:
                state = 58;
                result = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 59:
                if (isErrored) {
                    return result;
                }
            case 62:
                state = 62;
                result = ballerina.lang_boolean.___init.ballerina_lang_boolean__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 63:
                if (isErrored) {
                    return result;
                }
            case 66:
                state = 66;
                result = ballerina.io.___init.ballerina_io__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 67:
                if (isErrored) {
                    return result;
                }
            case 70:
                state = 70;
                result = ballerina.bir.___init.ballerina_bir__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 71:
                if (isErrored) {
                    return result;
                }
            case 74:
                state = 74;
                // The own start step runs last. It has no work of its own, so on success the whole
                // phase returns null.
                result = ballerina_jvm__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isErrored = TypeChecker.checkIsType(result, BTypes.typeError);
            case 75:
                if (isErrored) {
                    return result;
                }
            case 78:
                return result;
            // Exit states reached after a module failed to start
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 20:
            case 21:
            case 24:
            case 25:
            case 28:
            case 29:
            case 32:
            case 33:
            case 36:
            case 37:
            case 40:
            case 41:
            case 44:
            case 45:
            case 48:
            case 49:
            case 52:
            case 53:
            case 56:
            case 57:
            case 60:
            case 61:
            case 64:
            case 65:
            case 68:
            case 69:
            case 72:
            case 73:
            case 76:
            case 77:
                return result;
            default:
                break;
        }
        // As in $moduleInit, only a yield or an unlisted state gets here. The frame keeps state,
        // result and isErrored for the next resume.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isErrored;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}

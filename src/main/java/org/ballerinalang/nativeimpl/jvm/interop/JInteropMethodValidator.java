package org.ballerinalang.nativeimpl.jvm.interop;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ballerina.jvm.___init;
import ballerina.jvm.interop;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.objectweb.asm.Type;

/**
 * Native validateAndGetJMethod of InteropValidator: finds the one public Java method or constructor
 * that a MethodValidationRequest names.
 */
public class JInteropMethodValidator {

    /**
     * Returns the Method record of the request's method or constructor, or an error value when the
     * class is missing or not exactly one candidate is left. Candidates are narrowed by
     * paramTypeConstraints when present (a nil constraint matches any type) and, with
     * restParamExist, to varargs ones.
     */
    public static Object validateAndGetJMethod(Strand strand, ObjectValue self, MapValue request) {
        String name = (String) request.get("name");
        String className = (String) request.get("class");
        Object kind = request.get("kind");
        // Any kind other than "constructor", nil included, is searched among the methods.
        boolean isConstructor = "constructor".equals(kind);
        String asked = isConstructor ? "constructor '" + name + "'" : "method '" + name + "'";
        Class<?> clazz = Init.loadClass(self, className);
        if (clazz == null) {
            return BallerinaErrors.createError("no such class '" + className + "' for " + asked);
        }
        ArrayValue constraints = (ArrayValue) request.get("paramTypeConstraints");
        // The request must carry restParamExist, because a nil value fails the unboxing here.
        boolean restParamExist = (Boolean) request.get("restParamExist");
        List<Executable> found = new ArrayList<>();
        // Only public members are candidates. getMethods adds inherited public methods, so
        // overloads declared in supertypes also count toward ambiguity.
        for (Executable candidate : isConstructor ? clazz.getConstructors() : clazz.getMethods()) {
            // Bridge methods are synthetic too, so this skips both, except a bridge that is the only
            // public copy of a public method of a package-private superclass.
            if ((candidate.isSynthetic() && !isVisibilityBridge(candidate))
                    || (!isConstructor && !candidate.getName().equals(name))
                    || (restParamExist && !candidate.isVarArgs())
                    || (constraints != null && !matches(constraints, candidate.getParameterTypes()))) {
                continue;
            }
            found.add(candidate);
        }
        // Overloads that the constraints leave apart give an error instead of a guess. For
        // example, "println" with no constraints matches several overloads.
        if (found.size() != 1) {
            return BallerinaErrors.createError((found.isEmpty() ? "no such " : "more than one match for ")
                    + asked + " in class '" + className + "'");
        }
        Executable executable = found.get(0);
        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "jvm", "");
        // Parameter types are kept in declaration order, one J* record each.
        Object[] paramTypes = Arrays.stream(executable.getParameterTypes()).map(t -> jType(strand, t)).toArray();
        MapValue<String, Object> mType = creator.createRecordValue("MethodType");
        // The array is built with the declared type of MethodType.paramTypes, so its element type
        // is the one the record field declares.
        BArrayType paramTypesType =
                (BArrayType) ((BRecordType) ___init.$type$MethodType).getFields().get("paramTypes").type;
        MapUtils.handleMapStore(mType, "paramTypes", new ArrayValue(paramTypesType, paramTypes));
        MapUtils.handleMapStore(mType, "retType",
                jType(strand, isConstructor ? clazz : ((Method) executable).getReturnType()));
        MapValue<String, Object> method = creator.createRecordValue("Method");
        MapUtils.handleMapStore(method, "name", name);
        MapUtils.handleMapStore(method, "class", Type.getInternalName(clazz));
        MapUtils.handleMapStore(method, "kind", kind);
        MapUtils.handleMapStore(method, "isStatic", Modifier.isStatic(executable.getModifiers()));
        // This is the searched class's isInterface, even when the method was inherited from a
        // superclass.
        MapUtils.handleMapStore(method, "isInterface", clazz.isInterface());
        // For example, a constructor taking an int gives "(I)V", and a method taking a String and
        // returning int gives "(Ljava/lang/String;)I".
        MapUtils.handleMapStore(method, "sig", isConstructor
                ? Type.getConstructorDescriptor((Constructor<?>) executable)
                : Type.getMethodDescriptor((Method) executable));
        MapUtils.handleMapStore(method, "mType", mType);
        // Declared exceptions are stored as internal names, for example "java/io/IOException".
        MapUtils.handleMapStore(method, "throws", new ArrayValue(Arrays.stream(executable.getExceptionTypes())
                .map(Type::getInternalName).toArray(String[]::new)));
        return method;
    }

    /**
     * Returns the J* record of a Java type: a primitive's own record, JVoid, a JArrayType, or a
     * JRefType with the internal name and isInterface.
     */
    @SuppressWarnings("unchecked")
    static Object jType(Strand strand, Class<?> type) {
        if (type == void.class) {
            return ValueCreator.getValueCreator("ballerina", "jvm", "").createRecordValue("JVoid");
        }
        int dimensions = 0;
        // For example, int[][] leaves type as int with dimensions set to 2.
        for (; type.isArray(); type = type.getComponentType()) {
            dimensions++;
        }
        // An array type is built from the element's name and the dimension count, with one nested
        // elementType per dimension.
        Object jType = dimensions > 0
                ? interop.getJArrayTypeFromTypeName(strand, typeName(type), true, dimensions, true)
                : interop.getJTypeFromTypeName(strand, typeName(type), true);
        // The innermost element of an array type is the record that names the element's class.
        MapValue<String, Object> element = (MapValue<String, Object>) jType;
        for (int i = 0; i < dimensions; i++) {
            element = (MapValue<String, Object>) element.get("elementType");
        }
        // Only reference element records get isInterface. Primitive records stay as interop built
        // them.
        if (!type.isPrimitive()) {
            MapUtils.handleMapStore(element, "isInterface", type.isInterface());
        }
        return jType;
    }

    /**
     * Whether a method is a bridge whose class declares no other method of its name and arity, so
     * that it stands for an inherited method rather than for one of its own class.
     */
    private static boolean isVisibilityBridge(Executable candidate) {
        // For example, a public class B that extends a package-private A declaring public m() gets
        // a bridge m. Only the name and the arity are compared, so any overload of the same arity
        // rejects the bridge.
        return candidate instanceof Method && ((Method) candidate).isBridge()
                && Arrays.stream(candidate.getDeclaringClass().getDeclaredMethods()).noneMatch(m -> !m.isBridge()
                        && m.getName().equals(candidate.getName())
                        && m.getParameterCount() == candidate.getParameterCount());
    }

    private static String typeName(Class<?> type) {
        // int gives "int" and String gives "java/lang/String". Arrays never reach this point,
        // because jType strips them first.
        return type.isPrimitive() ? type.getName() : Type.getInternalName(type);
    }

    private static boolean matches(ArrayValue constraints, Class<?>[] types) {
        // A constraint list of a different length rejects the candidate, even a varargs one.
        if (constraints.size() != types.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (!matches(constraints.getRefValue(i), types[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * A constraint matches a type of its kind: a primitive by kind, a ref by its typeValue as an
     * internal name, an array by its element type.
     */
    private static boolean matches(Object constraint, Class<?> type) {
        if (constraint == null) {
            // A nil entry matches any parameter type, primitive or not.
            return true;
        }
        MapValue<?, ?> jType = (MapValue<?, ?>) constraint;
        Object kind = jType.get("jTypeKind");
        if ("ref".equals(kind)) {
            // typeValue may use dots or slashes. Only the exact class matches, not a supertype or
            // a subtype.
            return !type.isPrimitive()
                    && ((String) jType.get("typeValue")).replace('.', '/').equals(Type.getInternalName(type));
        } else if ("array".equals(kind)) {
            // Recursion handles one dimension per level, so int[][] must be an array of arrays of
            // int.
            return type.isArray() && matches(jType.get("elementType"), type.getComponentType());
        }
        // Any other kind is compared with the primitive's name, such as "int" or "boolean", so an
        // unknown kind matches nothing.
        return type.isPrimitive() && type.getName().equals(kind);
    }
}

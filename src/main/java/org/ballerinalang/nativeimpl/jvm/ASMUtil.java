/*
 * Reads the ASM objects that the module's object values carry as native data. Four string keys
 * name the slots, and each getter reads the slot under one key and casts it to the matching ASM
 * type. toStringArray converts a language string array, or nil, into a Java String[] or null.
 */
package org.ballerinalang.nativeimpl.jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

/**
 * The native-data keys under which the module's objects keep their ASM objects, and their getters.
 */
public class ASMUtil {
    /**
     * Each key is read by exactly one getter below, and each key's text equals the simple name of
     * the ASM type it holds.
     */
    public static final String CLASS_WRITER = "ClassWriter";
    public static final String FIELD_VISITOR = "FieldVisitor";
    public static final String METHOD_VISITOR = "MethodVisitor";
    public static final String LABEL = "Label";

    /**
     * A slot holding some other type makes the cast throw ClassCastException.
     */
    public static ClassWriter getClassWriter(ObjectValue classWriter) {
        return (ClassWriter) classWriter.getNativeData(CLASS_WRITER);
    }

    public static FieldVisitor getFieldVisitor(ObjectValue fieldVisitor) {
        return (FieldVisitor) fieldVisitor.getNativeData(FIELD_VISITOR);
    }

    public static MethodVisitor getMethodVisitor(ObjectValue methodVisitor) {
        return (MethodVisitor) methodVisitor.getNativeData(METHOD_VISITOR);
    }

    public static Label getLabel(ObjectValue label) {
        return (Label) label.getNativeData(LABEL);
    }

    /**
     * A string array of the language (or nil) as a Java String[] (or null).
     */
    public static String[] toStringArray(Object strings) {
        // Nil passes through as null, so optional name lists such as interfaces can stay absent.
        if (strings == null) {
            return null;
        }
        ArrayValue array = (ArrayValue) strings;
        // Copies element by element in the same order: a two-element array gives a String[2], and
        // an empty array gives an empty String[], not null.
        String[] result = new String[array.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.getString(i);
        }
        return result;
    }
}

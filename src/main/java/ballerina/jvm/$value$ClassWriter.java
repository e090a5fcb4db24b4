/*
 * Implements the module's ClassWriter object over a Java-side native writer. init, visit,
 * visitSource, visitField, visitMethod, visitEnd and toByteArray each hand this object and their
 * argument values, but not the set flags, to a static helper in the nativeimpl classwriter
 * package. call turns a method name and an array of value and flag pairs into a typed call. Every
 * method is a small state machine on the Strand. It pops its own frame when resumeIndex is
 * positive, runs its body in state 1, and pushes a new frame if the strand yielded, so the next
 * call re-enters with the same values. $__init$ reaches __init, and __init reaches init, both
 * through call.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.classwriter.Init;
import org.ballerinalang.nativeimpl.jvm.classwriter.ToByteArray;
import org.ballerinalang.nativeimpl.jvm.classwriter.Visit;
import org.ballerinalang.nativeimpl.jvm.classwriter.VisitEnd;
import org.ballerinalang.nativeimpl.jvm.classwriter.VisitField;
import org.ballerinalang.nativeimpl.jvm.classwriter.VisitMethod;
import org.ballerinalang.nativeimpl.jvm.classwriter.VisitSource;

/**
 * Object value wrapping a native class writer. init creates it with the given flags; the visit
 * methods emit the class, its fields and methods, and toByteArray gives the class file or an error.
 * Each method is resumable: it saves a frame when the strand yields and continues from its state.
 */
public class $value$ClassWriter extends AbstractObjectValue implements ObjectValue {

    /**
     * Creates the native writer through Init.init with flags such as ClassWriter.COMPUTE_FRAMES.
     * The result is never assigned, so the method returns null.
     */
    public Object init(Strand strand, long flags, boolean flagsSet) {
        // A cancelled strand throws the cancelled-future error before any frame is read or any
        // state is changed.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        // A positive resumeIndex means this call is re-entering after a yield. The top frame is
        // popped, and its saved values replace the arguments passed in, which are ignored.
        if (strand.resumeIndex > 0) {
            final ClassWriter_initFrame frame = (ClassWriter_initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            flags = frame._2;
            flagsSet = frame._syn0;
            state = frame.state;
        }
        // States 0 and 1 share one body. State 2 only returns the stored result, and any other
        // state skips to saving a frame.
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // When resuming after the strand blocked on an extern call, the flag is cleared
                // and Init.init is not called a second time.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false; }
                else {Init.init(strand, this, flags); }
                // The break belongs to the if. A yield leaves state at 1 and jumps to the save
                // below; otherwise control falls into case 2 and returns.
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        // The frame holds result, flags, its set flag and state. It is stored at resumeIndex,
        // which then grows by one, so the next entry on this strand pops exactly this frame.
        final ClassWriter_initFrame frame = new ClassWriter_initFrame();
        frame._1 = result;
        frame._2 = flags;
        frame._syn0 = flagsSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Passes version, access, name, signature, superName and interfaces to Visit.visit. signature
     * and interfaces arrive untyped so nil can come as null, and the method returns null.
     */
    public Object visit(Strand strand, long version, boolean versionSet, long access, boolean accessSet,
                        String name, boolean nameSet, Object signature, boolean signatureSet,
                        String superName, boolean superNameSet, Object interfaces, boolean interfacesSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        // All six values and their flags come back from the popped frame. _2 to _7 hold the values
        // and _syn0 to _syn5 the flags, the same layout the save below writes.
        if (strand.resumeIndex > 0) {
            final ClassWriter_visitFrame frame = (ClassWriter_visitFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            version = frame._2;
            versionSet = frame._syn0;
            access = frame._3;
            accessSet = frame._syn1;
            name = frame._4;
            nameSet = frame._syn2;
            signature = frame._5;
            signatureSet = frame._syn3;
            superName = frame._6;
            superNameSet = frame._syn4;
            interfaces = frame._7;
            interfacesSet = frame._syn5;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false; }
                else {Visit.visit(strand, this, version, access, name, signature, superName, interfaces); }
                // On a yield state stays 1, so the resumed call runs the body again, unless the
                // strand was blocked on an extern call.
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        // Saves every argument even though Visit.visit does not read the flags, so a resumed call
        // sees the same twelve values.
        final ClassWriter_visitFrame frame = new ClassWriter_visitFrame();
        frame._1 = result;
        frame._2 = version;
        frame._syn0 = versionSet;
        frame._3 = access;
        frame._syn1 = accessSet;
        frame._4 = name;
        frame._syn2 = nameSet;
        frame._5 = signature;
        frame._syn3 = signatureSet;
        frame._6 = superName;
        frame._syn4 = superNameSet;
        frame._7 = interfaces;
        frame._syn5 = interfacesSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Records the source file name through VisitSource.visitSource and returns null.
     */
    public Object visitSource(Strand strand, String file, boolean fileSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final ClassWriter_visitSourceFrame frame = (ClassWriter_visitSourceFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            file = frame._2;
            fileSet = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // Resuming after an extern block skips VisitSource.visitSource and only clears the
                // flag.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false; }
                else {VisitSource.visitSource(strand, this, file); }
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        final ClassWriter_visitSourceFrame frame = new ClassWriter_visitSourceFrame();
        frame._1 = result;
        frame._2 = file;
        frame._syn0 = fileSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the FieldVisitor of the new field. The fifth argument is kept in the frame only: a
     * field's constant value cannot be a string array, so it is not passed on.
     */
    public Object visitField(Strand strand, long access, boolean accessSet, String name, boolean nameSet,
                             String descriptor, boolean descriptorSet, Object signature, boolean signatureSet,
                             Object value, boolean valueSet) {
        // Like the others, cancellation is checked first. Here result is typed ObjectValue, while
        // the raw helper return is held separately in callResult.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue result = null; Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final ClassWriter_visitFieldFrame frame = (ClassWriter_visitFieldFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            access = frame._2;
            accessSet = frame._syn0;
            name = frame._3;
            nameSet = frame._syn1;
            descriptor = frame._4;
            descriptorSet = frame._syn2;
            signature = frame._5;
            signatureSet = frame._syn3;
            value = frame._8;
            valueSet = frame._syn4;
            // callResult is restored from _7 and value from _8, the same slots the save below
            // writes.
            callResult = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // On a resume after an extern block, the visitor is taken from strand.returnValue
                // rather than from a second VisitField.visitField call.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false ;  callResult = strand.returnValue; }
                else {callResult = VisitField.visitField(strand, this, access, name, descriptor, signature); }
                if (strand.isYielded())
                break;

                // Reached only when the strand did not yield. The raw return is cast to the
                // FieldVisitor object that case 2 returns.
                result = (ObjectValue) callResult;

            case 2:;
                return result;

            default:;
                break;

        }
        // The frame keeps callResult too, so a helper return obtained just before a yield survives
        // the resume.
        final ClassWriter_visitFieldFrame frame = new ClassWriter_visitFieldFrame();
        frame._1 = result;
        frame._2 = access;
        frame._syn0 = accessSet;
        frame._3 = name;
        frame._syn1 = nameSet;
        frame._4 = descriptor;
        frame._syn2 = descriptorSet;
        frame._5 = signature;
        frame._syn3 = signatureSet;
        frame._8 = value;
        frame._syn4 = valueSet;
        frame._7 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the MethodVisitor of the new method.
     */
    public Object visitMethod(Strand strand, long access, boolean accessSet, String name, boolean nameSet,
                              String descriptor, boolean descriptorSet, Object signature, boolean signatureSet,
                              Object exceptions, boolean exceptionsSet) {
        // visitMethod follows the same pattern as visitField, but without a separate callResult
        // slot.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final ClassWriter_visitMethodFrame frame = (ClassWriter_visitMethodFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            access = frame._2;
            accessSet = frame._syn0;
            name = frame._3;
            nameSet = frame._syn1;
            descriptor = frame._4;
            descriptorSet = frame._syn2;
            signature = frame._5;
            signatureSet = frame._syn3;
            exceptions = frame._6;
            exceptionsSet = frame._syn4;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // The helper's return, or strand.returnValue when resuming after an extern block,
                // is cast straight into result. On a yield the save below keeps it in _1.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false ;  result = (ObjectValue) strand.returnValue; }
                else {result = VisitMethod.visitMethod(strand, this, access, name, descriptor, signature, exceptions); }
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        // Saves the five arguments, their flags and the visitor already obtained.
        final ClassWriter_visitMethodFrame frame = new ClassWriter_visitMethodFrame();
        frame._1 = result;
        frame._2 = access;
        frame._syn0 = accessSet;
        frame._3 = name;
        frame._syn1 = nameSet;
        frame._4 = descriptor;
        frame._syn2 = descriptorSet;
        frame._5 = signature;
        frame._syn3 = signatureSet;
        frame._6 = exceptions;
        frame._syn4 = exceptionsSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Finishes the class through VisitEnd.visitEnd. EmitAndResolve calls it after visitMethod's
     * body and before toByteArray, matching ASM's call order.
     */
    public Object visitEnd(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final ClassWriter_visitEndFrame frame = (ClassWriter_visitEndFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // Resuming after an extern block skips the helper; there is no return value to
                // collect here.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false; }
                else {VisitEnd.visitEnd(strand, this); }
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        final ClassWriter_visitEndFrame frame = new ClassWriter_visitEndFrame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the class file as a byte array, or an error value where it cannot be written.
     */
    public Object toByteArray(Strand strand) {
        // The bytes, or an error value, come from ToByteArray.toByteArray and are returned untyped
        // as Object.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final ClassWriter_toByteArrayFrame frame = (ClassWriter_toByteArrayFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // A resumed call after an extern block takes the bytes or error from
                // strand.returnValue instead of converting again.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false ;  result = strand.returnValue; }
                else {result = ToByteArray.toByteArray(strand, this); }
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        final ClassWriter_toByteArrayFrame frame = new ClassWriter_toByteArrayFrame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Dispatches to __init by name through call, always passing true as the set flag whatever
     * flagsSet holds, and returns what __init returns.
     */
    public Object $__init$(Strand strand, long flags, boolean flagsSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final ClassWriter_$__init$Frame frame = (ClassWriter_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            flags = frame._2;
            flagsSet = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Function invocation statement
                state = 1;
                // Going through call means __init gets its flags widened by anyToInt, just like an
                // outside caller.
                result = ((ObjectValue) this).call(strand, "__init", flags, true);
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        final ClassWriter_$__init$Frame frame = new ClassWriter_$__init$Frame();
        frame._1 = result;
        frame._2 = flags;
        frame._syn0 = flagsSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Forwards to init through dynamic call. init's result is kept in callResult and saved
     * across a yield, and the method itself returns null.
     */
    public Object __init(Strand strand, long flags, boolean flagsSet) {
        // Cancellation stops the chain before init is reached.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null; Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final ClassWriter___initFrame frame = (ClassWriter___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            flags = frame._2;
            flagsSet = frame._syn0;
            callResult = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Function invocation statement
                state = 1;
                // init itself returns null; its return is kept in callResult only so the frame can
                // carry it.
                callResult = ((ObjectValue) this).call(strand, "init", flags, true);
                if (strand.isYielded())
                break;

                // Reached only when init did not yield, so a yield returns the still-null result
                // after saving the frame.
                result = null;

            case 2:;
                return result;

            default:;
                break;

        }
        final ClassWriter___initFrame frame = new ClassWriter___initFrame();
        frame._1 = result;
        frame._2 = flags;
        frame._syn0 = flagsSet;
        frame._5 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Only hands the object type to AbstractObjectValue. The native writer comes later, from init.
     */
    public $value$ClassWriter(BObjectType type) {
        super(type);
    }

    /**
     * Arguments come as value and flag pairs, ints as any number (widened by anyToInt).
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        // Example: call(strand, "visitEnd") reads no arguments, while "visit" reads args[0] to
        // args[11]. A shorter array throws ArrayIndexOutOfBoundsException, and a flag that is not
        // a Boolean throws ClassCastException.
        switch (name) {
            case "$__init$":
                return $__init$(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "__init":
                return __init(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "init":
                return init(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "visit":
                // anyToInt widens version and access. Positions 6 and 10, signature and
                // interfaces, pass through uncast so nil stays null.
                return visit(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], TypeChecker.anyToInt(args[2]),
                        (Boolean) args[3], (String) args[4], (Boolean) args[5], args[6], (Boolean) args[7],
                        (String) args[8], (Boolean) args[9], args[10], (Boolean) args[11]);
            case "visitSource":
                return visitSource(strand, (String) args[0], (Boolean) args[1]);
            case "visitField":
                // visitField's value at args[8] is passed along only to be kept in its frame.
                return visitField(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], (String) args[4], (Boolean) args[5], args[6], (Boolean) args[7], args[8],
                        (Boolean) args[9]);
            case "visitMethod":
                return visitMethod(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], (String) args[4], (Boolean) args[5], args[6], (Boolean) args[7], args[8],
                        (Boolean) args[9]);
            case "visitEnd":
                return visitEnd(strand);
            case "toByteArray":
                return toByteArray(strand);
        }
        // Any name not matched above ends in this runtime exception.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * The object has no readable fields, so every get throws.
     */
    public Object get(String name) {
        switch (name) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public void set(String name, Object value) {
        // checkFieldUpdate runs first; if it returns, the empty switch still leaves every name to
        // throw.
        checkFieldUpdate(name, value);
        switch (name) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}

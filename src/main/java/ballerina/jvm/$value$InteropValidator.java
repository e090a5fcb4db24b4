/*
 * Wraps a Java interop validator. init loads the given jar URLs through the native Init.init.
 * validateAndGetJMethod and validateAndGetJField pass a request map to JInteropMethodValidator or
 * JInteropFieldValidator and return what those produce. Each method is a resumable state machine:
 * it pops a frame from the strand on re-entry and pushes one when the strand yields, carrying its
 * arguments and result across the pause. $__init$ reaches init in two steps, calling __init by
 * name and then init by name, both through call. The object has no fields, so get and set always
 * throw.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.interop.Init;
import org.ballerinalang.nativeimpl.jvm.interop.JInteropFieldValidator;
import org.ballerinalang.nativeimpl.jvm.interop.JInteropMethodValidator;

public class $value$InteropValidator extends AbstractObjectValue implements ObjectValue {

    /**
     * Only jarUrls and useSystemClassLoader reach Init.init; the two Set flags are merely carried
     * in the frame. The native return value is not kept, so init returns null.
     */
    public Object init(Strand strand, ArrayValue jarUrls, boolean jarUrlsSet, boolean useSystemClassLoader, boolean useSystemClassLoaderSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Every argument is restored from the frame, so a resumed call ignores the values
            // passed this time and continues with those of the paused call.
            final InteropValidator_initFrame frame = (InteropValidator_initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            jarUrls = frame._2;
            jarUrlsSet = frame._syn0;
            useSystemClassLoader = frame._3;
            useSystemClassLoaderSet = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // A strand resumed after blocking on this external call clears the flag instead of
                // calling Init.init again.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false; }
                else {Init.init(strand, this, jarUrls, useSystemClassLoader); }
                // The if governs only the break: a yield leaves the switch to save a frame at
                // state 1, otherwise control falls into case 2 and returns.
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        final InteropValidator_initFrame frame = new InteropValidator_initFrame();
        frame._1 = result;
        frame._2 = jarUrls;
        frame._syn0 = jarUrlsSet;
        frame._3 = useSystemClassLoader;
        frame._syn1 = useSystemClassLoaderSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the method validator's result for the request map; methodValidationReqSet is only
     * carried in the frame.
     */
    public Object validateAndGetJMethod(Strand strand, MapValue methodValidationReq, boolean methodValidationReqSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final InteropValidator_validateAndGetJMethodFrame frame = (InteropValidator_validateAndGetJMethodFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            methodValidationReq = frame._2;
            methodValidationReqSet = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // On resumption after a blocked external call, the result is read from
                // strand.returnValue instead of running the validator a second time.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false ;  result = strand.returnValue; }
                else {result = JInteropMethodValidator.validateAndGetJMethod(strand, this, methodValidationReq); }
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        final InteropValidator_validateAndGetJMethodFrame frame = new InteropValidator_validateAndGetJMethodFrame();
        frame._1 = result;
        frame._2 = methodValidationReq;
        frame._syn0 = methodValidationReqSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Mirrors validateAndGetJMethod for fields: it uses the same states and frame layout, with
     * JInteropFieldValidator as the target.
     */
    public Object validateAndGetJField(Strand strand, MapValue fieldValidationReq, boolean fieldValidationReqSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final InteropValidator_validateAndGetJFieldFrame frame = (InteropValidator_validateAndGetJFieldFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            fieldValidationReq = frame._2;
            fieldValidationReqSet = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false ;  result = strand.returnValue; }
                else {result = JInteropFieldValidator.validateAndGetJField(strand, this, fieldValidationReq); }
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        // Also reached when a restored frame carries a state outside 0 to 2, in which case the
        // restored contents are pushed back unchanged.
        final InteropValidator_validateAndGetJFieldFrame frame = new InteropValidator_validateAndGetJFieldFrame();
        frame._1 = result;
        frame._2 = fieldValidationReq;
        frame._syn0 = fieldValidationReqSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Forwards its arguments to __init by name, passing true for both Set flags whatever the
     * caller gave. call returns null for __init, so this method's result is null.
     */
    public Object $__init$(Strand strand, ArrayValue jarUrls, boolean jarUrlsSet, boolean useSystemClassLoader, boolean useSystemClassLoaderSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final InteropValidator_$__init$Frame frame = (InteropValidator_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            jarUrls = frame._2;
            jarUrlsSet = frame._syn0;
            useSystemClassLoader = frame._3;
            useSystemClassLoaderSet = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Function invocation statement
                state = 1;
                // Arguments go through call as a positional array in the order jarUrls, flag,
                // useSystemClassLoader, flag, which matches the casts in call. The autoboxed true
                // values satisfy its Boolean casts.
                result = ((ObjectValue) this).call(strand, "__init", jarUrls, true, useSystemClassLoader, true);
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            // States 3 and 4 arise only from a restored frame and return the saved result.
            case 3:;
                return result;

            case 4:;
                return result;

            default:;
                break;

        }
        final InteropValidator_$__init$Frame frame = new InteropValidator_$__init$Frame();
        frame._1 = result;
        frame._2 = jarUrls;
        frame._syn0 = jarUrlsSet;
        frame._3 = useSystemClassLoader;
        frame._syn1 = useSystemClassLoaderSet;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Forwards to init through dynamic call. init's result is kept in callResult and saved
     * across a yield, and the method itself returns null.
     */
    public Object __init(Strand strand, ArrayValue jarUrls, boolean jarUrlsSet, boolean useSystemClassLoader, boolean useSystemClassLoaderSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null; Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final InteropValidator___initFrame frame = (InteropValidator___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            jarUrls = frame._2;
            jarUrlsSet = frame._syn0;
            useSystemClassLoader = frame._3;
            useSystemClassLoaderSet = frame._syn1;
            callResult = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Function invocation statement
                state = 1;
                // call returns null for init, so callResult holds null once the call completes.
                callResult = ((ObjectValue) this).call(strand, "init", jarUrls, true, useSystemClassLoader, true);
                if (strand.isYielded())
                break;

                // Frames are pushed innermost first: after a yield, init's frame sits below
                // __init's. On re-entry __init pops its own frame at state 1 and reissues the
                // call, and init then pops the one beneath.
                result = null;

            case 2:;
                return result;

            case 3:;
                return result;

            case 4:;
                return result;

            default:;
                break;

        }
        final InteropValidator___initFrame frame = new InteropValidator___initFrame();
        frame._1 = result;
        frame._2 = jarUrls;
        frame._syn0 = jarUrlsSet;
        frame._3 = useSystemClassLoader;
        frame._syn1 = useSystemClassLoaderSet;
        frame._7 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public $value$InteropValidator(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                // args are positional and unboxed by casts, so callers must supply four elements
                // in parameter order; fewer throws ArrayIndexOutOfBoundsException.
                __init(strand, (ArrayValue) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
                return null;
            case "$__init$":
                $__init$(strand, (ArrayValue) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
                return null;
            case "validateAndGetJMethod":
                // Only the two validate methods pass a value back; the other names return null
                // after running.
                return validateAndGetJMethod(strand, (MapValue) args[0], (Boolean) args[1]);
            case "init":
                init(strand, (ArrayValue) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
                return null;
            case "validateAndGetJField":
                return validateAndGetJField(strand, (MapValue) args[0], (Boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public Object get(String name) {
        switch (name) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public void set(String name, Object value) {
        // checkFieldUpdate runs first, then the empty switch leads straight to the missing-field
        // error.
        checkFieldUpdate(name, value);
        switch (name) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}

/*
 * Exposes an object with one natively implemented method, visitEnd, and an initializer that does
 * nothing; both are resumable state machines driven by a Strand. visitEnd hands this object to
 * VisitEnd.visitEnd. If the strand yields, it pushes a frame so that the next call resumes at
 * state 1 without repeating the native call. call dispatches by method name, and because the
 * object has no fields, get and set always throw.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.fieldvisitor.VisitEnd;

public class $value$FieldVisitor extends AbstractObjectValue implements ObjectValue {

    /**
     * From state 0 or 1 it sets state 1 and, unless the strand is resuming from a blocked external
     * call, invokes the native method.
     */
    public Object visitEnd(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final FieldVisitor_visitEndFrame frame = (FieldVisitor_visitEndFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:;
            case 1:;
                // Object method invocation
                state = 1;
                // When resumed after blocking, clearing the flag and skipping the call keeps the
                // native code from running a second time.
                if (strand.isBlockedOnExtern()) {strand.blockedOnExtern = false; }
                else {VisitEnd.visitEnd(strand, this); }
                // The if governs only the break: a yield leaves the switch and saves a frame at
                // state 1, otherwise control falls into case 2 and returns null.
                if (strand.isYielded())
                break;

            case 2:;
                return result;

            default:;
                break;

        }
        // Reached on a yield or on a restored state outside 0 to 2; the pushed frame is what the
        // next visitEnd call pops.
        final FieldVisitor_visitEndFrame frame = new FieldVisitor_visitEndFrame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sets result to null and returns it; no step can yield, so the saving branch handles only a
     * restored state outside 0 to 3.
     */
    public Object $__init$(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            final FieldVisitor_$__init$Frame frame = (FieldVisitor_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:;
                result = null;

            case 1:;
                break;

            case 2:;
                break;

            case 3:;
                break;

            default: {
                // Unknown state: save the frame so the strand can resume here
                final FieldVisitor_$__init$Frame frame = new FieldVisitor_$__init$Frame();
                frame._1 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    public $value$FieldVisitor(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "$__init$":
                $__init$(strand);
                return null;
            case "visitEnd":
                visitEnd(strand);
                return null;
        }
        // Only $__init$ and visitEnd can be called by name, and both give null to the caller.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public Object get(String name) {
        switch (name) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public void set(String name, Object value) {
        // checkFieldUpdate runs before the empty switch, so its checks happen before the
        // missing-field error is thrown.
        checkFieldUpdate(name, value);
        switch (name) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}

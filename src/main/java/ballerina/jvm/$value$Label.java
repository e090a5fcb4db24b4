/*
 * Backs an object value whose initialization runs as a chain on the Strand. $__init$ calls __init
 * through call, __init calls init the same way, and init hands off to the native Init.init with
 * this object. Each method throws if the strand is cancelled and resumes from a popped frame when
 * resumeIndex is above zero. When the strand yields, each method pushes a frame with its state so
 * that a later run re-enters at the step that paused.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.label.Init;

public class $value$Label extends AbstractObjectValue implements ObjectValue {
    @SuppressWarnings("unchecked")
    public Object init(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Label_initFrame frame = (Label_initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                }
            case 1:
                state = 1;
                // When resuming after a blocked external call, the flag is cleared and Init.init
                // is not called a second time. Otherwise the native call runs now.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    Init.init(strand, this);
                }
                // A yield leaves state at 1 and breaks out to the frame push below, so the resumed
                // run comes straight back into this case.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                {
                    return result;
                }
            default:
                break;
        }
        Label_initFrame frame = new Label_initFrame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    @SuppressWarnings("unchecked")
    public Object $__init$(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Label_$__init$Frame frame = (Label_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                }
            case 1:
                state = 1;
                // call returns null for "__init", so result stays null. A yield saves state 1, and
                // the resumed run issues the call again.
                result = $value$Label.this.call(strand, "__init", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                {
                }
            case 3:
                {
                }
            case 4:
                {
                    return result;
                }
            default:
                break;
        }
        Label_$__init$Frame frame = new Label_$__init$Frame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    @SuppressWarnings("unchecked")
    public Object __init(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object callResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Label___initFrame frame = (Label___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            callResult = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                }
            case 1:
                state = 1;
                // callResult is kept in the frame, but result is reset to null only when the call
                // to init completes without yielding.
                callResult = $value$Label.this.call(strand, "init", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                result = null;
            case 2:
                {
                }
            case 3:
                {
                }
            case 4:
                {
                    return result;
                }
            default:
                break;
        }
        Label___initFrame frame = new Label___initFrame();
        frame._1 = result;
        frame._3 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public $value$Label(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Dispatches the three method names on the same strand, discards their results and returns
        // null. Any other name throws BLangRuntimeException.
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "$__init$":
                $__init$(strand);
                return null;
            case "init":
                init(strand);
                return null;
        }

        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name.hashCode()) {
        }

        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name.hashCode()) {
        }

        throw new BLangRuntimeException("No such field or method: " + name);
    }
}

/*
 * Exposes a Ballerina object whose methods each pass their arguments to a matching static native
 * routine, and lets a strand suspend and resume each of those calls. call looks up a method by its
 * Ballerina name and unpacks an Object[] laid out as value/flag pairs. Each visit method first
 * checks for cancellation. It then pops its saved frame if the strand is resuming, runs the native
 * routine unless an external wait has just ended, and pushes a frame if the strand yielded.
 * strand.frames and strand.resumeIndex act as a stack shared by every method, so frames must be
 * popped in the reverse of the order they were pushed. get and set reject every field name.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitCode;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitEnd;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitFieldInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitIincInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitIntInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitInvokeDynamicInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitJumpInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLabel;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLdcInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLineNumber;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLocalVariable;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitLookupSwitchInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitMaxs;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitMethodInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitTryCatchBlock;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitTypeInsn;
import org.ballerinalang.nativeimpl.jvm.methodvisitor.VisitVarInsn;

/**
 * Declares no fields of its own. Its Ballerina-visible behaviour runs through call, and each
 * method's real work is done by the native routine it forwards to.
 */
public class $value$MethodVisitor extends AbstractObjectValue implements ObjectValue {
    /**
     * Only hands the runtime object type to AbstractObjectValue. With no fields to set up,
     * $__init$ has nothing to initialise.
     */
    public $value$MethodVisitor(BObjectType type) {
        super(type);
    }

    /**
     * Arguments arrive flattened as value then flag, so a method with n parameters reads 2n slots;
     * visitFieldInsn, for example, reads args[0] through args[7]. Integer slots go through
     * TypeChecker.anyToInt to reach the long parameters, and the other slots are cast directly, so
     * a slot of the wrong type fails with ClassCastException. Every branch discards the method's
     * return value and returns null.
     */
    public Object call(Strand strand, String funcName, Object[] args) {
        // A switch on a String compares with equals, so the name must match exactly; "visitinsn"
        // would fall to the default branch.
        switch(funcName) {
            case "visitIincInsn":
                // Slots 0 and 2 hold the two integers, and slots 1 and 3 hold their flags.
                this.visitIincInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], TypeChecker.anyToInt(args[2]), (Boolean)args[3]);
                return null;
            case "visitFieldInsn":
                this.visitFieldInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], (String)args[2], (Boolean)args[3], (String)args[4], (Boolean)args[5], (String)args[6], (Boolean)args[7]);
                return null;
            case "visitLdcInsn":
                // The value slot is passed on uncast as Object, so a constant of any runtime type
                // reaches the native routine unchanged.
                this.visitLdcInsn(strand, args[0], (Boolean)args[1]);
                return null;
            case "visitLineNumber":
                // The label in slot 2 is cast to ObjectValue, and its fields are not inspected
                // here.
                this.visitLineNumber(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], (ObjectValue)args[2], (Boolean)args[3]);
                return null;
            case "visitInsn":
                this.visitInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1]);
                return null;
            case "visitMaxs":
                this.visitMaxs(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], TypeChecker.anyToInt(args[2]), (Boolean)args[3]);
                return null;
            case "visitLocalVariable":
                // The widest layout at ten slots: two strings, two labels at slots 4 and 6, and
                // the index converted at slot 8.
                this.visitLocalVariable(strand, (String)args[0], (Boolean)args[1], (String)args[2], (Boolean)args[3], (ObjectValue)args[4], (Boolean)args[5], (ObjectValue)args[6], (Boolean)args[7], TypeChecker.anyToInt(args[8]), (Boolean)args[9]);
                return null;
            case "visitCode":
                // visitCode, visitEnd and $__init$ take no parameters, so args is never read for
                // them and may be empty.
                this.visitCode(strand);
                return null;
            case "visitIntInsn":
                this.visitIntInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], TypeChecker.anyToInt(args[2]), (Boolean)args[3]);
                return null;
            case "visitInvokeDynamicInsn":
                // closureMapCount in slot 4 is converted to long, and the two names stay strings.
                this.visitInvokeDynamicInsn(strand, (String)args[0], (Boolean)args[1], (String)args[2], (Boolean)args[3], TypeChecker.anyToInt(args[4]), (Boolean)args[5]);
                return null;
            case "$__init$":
                this.$__init$(strand);
                return null;
            case "visitLabel":
                this.visitLabel(strand, (ObjectValue)args[0], (Boolean)args[1]);
                return null;
            case "visitEnd":
                this.visitEnd(strand);
                return null;
            case "visitTryCatchBlock":
                // Unlike the three label slots, exceptionType in slot 6 is left as Object, so any
                // runtime type is accepted here.
                this.visitTryCatchBlock(strand, (ObjectValue)args[0], (Boolean)args[1], (ObjectValue)args[2], (Boolean)args[3], (ObjectValue)args[4], (Boolean)args[5], args[6], (Boolean)args[7]);
                return null;
            case "visitMethodInsn":
                // Slot 8 is a Boolean value in its own right, isInterface, and its flag follows in
                // slot 9.
                this.visitMethodInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], (String)args[2], (Boolean)args[3], (String)args[4], (Boolean)args[5], (String)args[6], (Boolean)args[7], (Boolean)args[8], (Boolean)args[9]);
                return null;
            case "visitVarInsn":
                this.visitVarInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], TypeChecker.anyToInt(args[2]), (Boolean)args[3]);
                return null;
            case "visitJumpInsn":
                this.visitJumpInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], (ObjectValue)args[2], (Boolean)args[3]);
                return null;
            case "visitLookupSwitchInsn":
                // keys and labels arrive as ArrayValue. Their lengths are not compared here, so a
                // pairing between them, if required, is left to the native routine.
                this.visitLookupSwitchInsn(strand, (ObjectValue)args[0], (Boolean)args[1], (ArrayValue)args[2], (Boolean)args[3], (ArrayValue)args[4], (Boolean)args[5]);
                return null;
            case "visitTypeInsn":
                this.visitTypeInsn(strand, TypeChecker.anyToInt(args[0]), (Boolean)args[1], (String)args[2], (Boolean)args[3]);
                return null;
            default:
                // Any other name ends here, field names included. get and set use the same
                // message.
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    /**
     * The switch on the name's hash has only a default branch, so every field name, known or not,
     * throws.
     */
    public Object get(String fieldName) {
        switch(fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the lookup, so an error it raises surfaces first. When it
        // passes, the default branch still throws for every name.
        this.checkFieldUpdate(fieldName, value);
        switch(fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * Runs one native step as a resumable operation. A fresh call starts at state 0 and calls the
     * native routine. If the strand yields during that call, the method saves state 1 and its
     * arguments. A later call on the resumed strand restores them and re-enters case 1.
     */
    public Object visitInsn(Strand strand, long opcode, boolean opcodeFlag) {

        // Checked before any frame is popped, so a cancelled strand leaves resumeIndex and its
        // frames untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // No code here assigns result except the frame restore, and frames only store result back,
        // so every path returns null.
        Object result = null;
        // No path here stores state 2. The completion case is reached only by falling through from
        // case 1 when the strand did not yield.
        int state = 0;
        // A positive resumeIndex means the strand is replaying after a yield. For example, with
        // resumeIndex 1 the method reads frames[0] and leaves resumeIndex at 0.
        if (strand.resumeIndex > 0) {
            // The cast throws ClassCastException if the top frame belongs to a different method,
            // so each resumed method must pop exactly the frame it pushed, in reverse push order.
            MethodVisitor_visitInsnFrame frame = (MethodVisitor_visitInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            opcode = frame._2;
            // opcodeFlag never reaches the native routine. It is only carried through the frame so
            // the parameter comes back unchanged.
            opcodeFlag = frame._syn0;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                // Setting state before the native call means a yield inside it saves 1, so the
                // resume lands back here and not at case 0.
                state = 1;
                // On a resume after an external wait, the flag shows the native call already ran.
                // Clearing it and skipping the call keeps the native routine from running twice.
                // On a fresh entry the flag is false and the call is made.
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    VisitInsn.visitInsn(strand, this, opcode);
                }
                if (strand.isYielded()) {
                    // The strand yielded inside the native call. Leaving the switch with state still 1
                    // stores a frame that brings a later resume back to this case.
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        // Reached only through the yielded break. The frame records every local the resume path
        // restores, with result in _1, opcode in _2 and the flag in _syn0.
        MethodVisitor_visitInsnFrame frame = new MethodVisitor_visitInsnFrame();
        frame._1 = result;
        frame._2 = opcode;
        frame._syn0 = opcodeFlag;
        frame.state = state;
        // Pushes at the current index and then increments it. From resumeIndex 0 the frame lands
        // in frames[0] and the index becomes 1, which is exactly what the restore step undoes.
        strand.frames[strand.resumeIndex++] = frame;

        // The same null comes back whether the step finished or yielded, so only the strand's
        // yield state tells the two apart.
        return result;
    }

    /**
     * Follows the same resumable pattern as visitInsn and forwards the opcode and operand. The two
     * flags ride along in the frame as _syn0 and _syn1 without reaching the native routine.
     */
    public Object visitIntInsn(Strand strand, long opcode, boolean opcodeFlag,
                               long operand, boolean operandFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Frame slots follow parameter order after result: _2 is the opcode and _3 the
            // operand, with flags numbered separately from _syn0.
            MethodVisitor_visitIntInsnFrame frame = (MethodVisitor_visitIntInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            opcode = frame._2;
            opcodeFlag = frame._syn0;
            operand = frame._3;
            operandFlag = frame._syn1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                // Stored before the call so a yield inside the native routine is saved as state 1.
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Runs on a fresh entry, and also on a resume that was not blocked on an
                    // external call.
                    VisitIntInsn.visitIntInsn(strand, this, opcode, operand);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        // Mirrors the restore order exactly. If a slot is left out here, the matching restore
        // reads a default value such as 0 or false after a resume.
        MethodVisitor_visitIntInsnFrame frame = new MethodVisitor_visitIntInsnFrame();
        frame._1 = result;
        frame._2 = opcode;
        frame._syn0 = opcodeFlag;
        frame._3 = operand;
        frame._syn1 = operandFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards an opcode and the var operand through the same yield and resume steps. var travels
     * in frame._3 and its flag in _syn1.
     */
    public Object visitVarInsn(Strand strand, long opcode, boolean opcodeFlag,
                               long var, boolean varFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops this method's frame only when a resume is in progress. On a fresh call the
            // frames array is not touched.
            MethodVisitor_visitVarInsnFrame frame = (MethodVisitor_visitVarInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            opcode = frame._2;
            opcodeFlag = frame._syn0;
            var = frame._3;
            varFlag = frame._syn1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    // Clearing the flag here means a second resume of the same strand, without a
                    // new external wait, would call the native routine again.
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    VisitVarInsn.visitVarInsn(strand, this, opcode, var);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        // Built only after a yield. A completed call returns from case 2 and pushes nothing, so
        // resumeIndex ends where it started.
        MethodVisitor_visitVarInsnFrame frame = new MethodVisitor_visitVarInsnFrame();
        frame._1 = result;
        frame._2 = opcode;
        frame._syn0 = opcodeFlag;
        frame._3 = var;
        frame._syn1 = varFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards an opcode and a type string with the shared resumable steps. A null type is not
     * checked and reaches the native routine as is.
     */
    public Object visitTypeInsn(Strand strand, long opcode, boolean opcodeFlag,
                                String type, boolean typeFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitTypeInsnFrame frame = (MethodVisitor_visitTypeInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            opcode = frame._2;
            opcodeFlag = frame._syn0;
            // The string is restored by reference from frame._3. Strings are immutable, so the
            // resumed call sees the same text.
            type = frame._3;
            typeFlag = frame._syn1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Called with the restored opcode and type when a resume was not blocked, so
                    // the retried call uses the values from the first entry.
                    VisitTypeInsn.visitTypeInsn(strand, this, opcode, type);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitTypeInsnFrame frame = new MethodVisitor_visitTypeInsnFrame();
        frame._1 = result;
        frame._2 = opcode;
        frame._syn0 = opcodeFlag;
        frame._3 = type;
        frame._syn1 = typeFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards an opcode and three strings: owner, name and descriptor. On a yield all four values
     * and their flags are kept in one frame.
     */
    public Object visitFieldInsn(Strand strand, long opcode, boolean opcodeFlag,
                                 String owner, boolean ownerFlag, String name, boolean nameFlag,
                                 String descriptor, boolean descriptorFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Slot mapping for this frame: _2 opcode, _3 owner, _4 name, _5 descriptor, with the
            // flags at _syn0 through _syn3 in the same order.
            MethodVisitor_visitFieldInsnFrame frame = (MethodVisitor_visitFieldInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            opcode = frame._2;
            opcodeFlag = frame._syn0;
            owner = frame._3;
            ownerFlag = frame._syn1;
            name = frame._4;
            nameFlag = frame._syn2;
            descriptor = frame._5;
            descriptorFlag = frame._syn3;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // The string arguments go in parameter order without their flags, so only four
                    // of the eight inputs reach the native routine.
                    VisitFieldInsn.visitFieldInsn(strand, this, opcode, owner, name, descriptor);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        // The frame must carry all nine values. Dropping one would leave that parameter at its
        // restored default after the next resume.
        MethodVisitor_visitFieldInsnFrame frame = new MethodVisitor_visitFieldInsnFrame();
        frame._1 = result;
        frame._2 = opcode;
        frame._syn0 = opcodeFlag;
        frame._3 = owner;
        frame._syn1 = ownerFlag;
        frame._4 = name;
        frame._syn2 = nameFlag;
        frame._5 = descriptor;
        frame._syn3 = descriptorFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Same as visitFieldInsn with a fifth pair added. isInterface is the only boolean passed on as
     * a real argument, and isInterfaceFlag is only carried through the frame.
     */
    public Object visitMethodInsn(Strand strand, long opcode, boolean opcodeFlag,
                                  String owner, boolean ownerFlag, String name, boolean nameFlag,
                                  String descriptor, boolean descriptorFlag, boolean isInterface, boolean isInterfaceFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitMethodInsnFrame frame = (MethodVisitor_visitMethodInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            opcode = frame._2;
            opcodeFlag = frame._syn0;
            owner = frame._3;
            ownerFlag = frame._syn1;
            name = frame._4;
            nameFlag = frame._syn2;
            descriptor = frame._5;
            descriptorFlag = frame._syn3;
            // isInterface is restored from _6 and its flag from _syn4, extending the
            // field-instruction layout by one pair.
            isInterface = frame._6;
            isInterfaceFlag = frame._syn4;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Receives isInterface as its final argument, after the three strings.
                    VisitMethodInsn.visitMethodInsn(strand, this, opcode, owner, name, descriptor, isInterface);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitMethodInsnFrame frame = new MethodVisitor_visitMethodInsnFrame();
        frame._1 = result;
        frame._2 = opcode;
        frame._syn0 = opcodeFlag;
        frame._3 = owner;
        frame._syn1 = ownerFlag;
        frame._4 = name;
        frame._syn2 = nameFlag;
        frame._5 = descriptor;
        frame._syn3 = descriptorFlag;
        frame._6 = isInterface;
        frame._syn4 = isInterfaceFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards an opcode and a label object. The label is kept in the frame by reference, so a
     * resumed call passes the very same object.
     */
    public Object visitJumpInsn(Strand strand, long opcode, boolean opcodeFlag,
                                ObjectValue label, boolean labelFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitJumpInsnFrame frame = (MethodVisitor_visitJumpInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            opcode = frame._2;
            opcodeFlag = frame._syn0;
            // Restoring by reference means changes made to the label object between yield and
            // resume are visible to the retried native call.
            label = frame._3;
            labelFlag = frame._syn1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Passes the label as an ObjectValue without reading its fields, and leaves
                    // interpretation to the native routine.
                    VisitJumpInsn.visitJumpInsn(strand, this, opcode, label);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitJumpInsnFrame frame = new MethodVisitor_visitJumpInsnFrame();
        frame._1 = result;
        frame._2 = opcode;
        frame._syn0 = opcodeFlag;
        frame._3 = label;
        frame._syn1 = labelFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards one constant value of any runtime type. It is kept in the frame as Object, so its
     * type survives a yield unchanged.
     */
    public Object visitLdcInsn(Strand strand, Object value, boolean valueFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitLdcInsnFrame frame = (MethodVisitor_visitLdcInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            // The value comes back from _2 with no cast, so no type check happens on resume.
            value = frame._2;
            valueFlag = frame._syn0;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Takes the value as Object, and the single flag never reaches it.
                    VisitLdcInsn.visitLdcInsn(strand, this, value);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitLdcInsnFrame frame = new MethodVisitor_visitLdcInsnFrame();
        frame._1 = result;
        frame._2 = value;
        frame._syn0 = valueFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards the two size counts as longs. Conversion to any narrower type is left to the native
     * routine.
     */
    public Object visitMaxs(Strand strand, long maxStack, boolean maxStackFlag,
                            long maxLocal, boolean maxLocalFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitMaxsFrame frame = (MethodVisitor_visitMaxsFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            maxStack = frame._2;
            maxStackFlag = frame._syn0;
            // maxLocal is restored from _3 and maxStack from _2, matching their parameter order.
            maxLocal = frame._3;
            maxLocalFlag = frame._syn1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Both counts reach the native routine in parameter order, stack first.
                    VisitMaxs.visitMaxs(strand, this, maxStack, maxLocal);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitMaxsFrame frame = new MethodVisitor_visitMaxsFrame();
        frame._1 = result;
        frame._2 = maxStack;
        frame._syn0 = maxStackFlag;
        frame._3 = maxLocal;
        frame._syn1 = maxLocalFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards a single label object through the resumable steps. Frame layout: _2 for the label,
     * _syn0 for its flag.
     */
    public Object visitLabel(Strand strand, ObjectValue label, boolean labelFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitLabelFrame frame = (MethodVisitor_visitLabelFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            label = frame._2;
            labelFlag = frame._syn0;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Runs with the restored label on a resume that was not blocked on an external
                    // wait.
                    VisitLabel.visitLabel(strand, this, label);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitLabelFrame frame = new MethodVisitor_visitLabelFrame();
        frame._1 = result;
        frame._2 = label;
        frame._syn0 = labelFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Has no parameters, so its frame holds only result and state. A yield inside the native call
     * still needs that frame so a resume re-enters case 1.
     */
    public Object visitCode(Strand strand) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The top frame must be this method's frame type, even though it holds only result and
            // state.
            MethodVisitor_visitCodeFrame frame = (MethodVisitor_visitCodeFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Receives only the strand and this object. Any state it builds lives outside
                    // this class.
                    VisitCode.visitCode(strand, this);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitCodeFrame frame = new MethodVisitor_visitCodeFrame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Like visitCode, it takes no arguments, so its frame records only result and state.
     */
    public Object visitEnd(Strand strand) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitEndFrame frame = (MethodVisitor_visitEndFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // The same skip-on-resume rule applies, so a resume after an external wait
                    // finishes without calling the routine again.
                    VisitEnd.visitEnd(strand, this);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitEndFrame frame = new MethodVisitor_visitEndFrame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards a default label plus keys and labels arrays. The arrays are kept by reference, so a
     * resumed call sees any changes made to them while the strand was suspended.
     */
    public Object visitLookupSwitchInsn(Strand strand, ObjectValue defaultLabel, boolean defaultLabelFlag,
                                        ArrayValue keys, boolean keysFlag, ArrayValue labels, boolean labelsFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitLookupSwitchInsnFrame frame = (MethodVisitor_visitLookupSwitchInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            defaultLabel = frame._2;
            defaultLabelFlag = frame._syn0;
            // keys comes from _3 and labels from _4, both as the same ArrayValue objects that were
            // saved.
            keys = frame._3;
            keysFlag = frame._syn1;
            labels = frame._4;
            labelsFlag = frame._syn2;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // All three arguments go in parameter order, default label first, and none of
                    // the flags is passed.
                    VisitLookupSwitchInsn.visitLookupSwitchInsn(strand, this, defaultLabel, keys, labels);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitLookupSwitchInsnFrame frame = new MethodVisitor_visitLookupSwitchInsnFrame();
        frame._1 = result;
        frame._2 = defaultLabel;
        frame._syn0 = defaultLabelFlag;
        frame._3 = keys;
        frame._syn1 = keysFlag;
        frame._4 = labels;
        frame._syn2 = labelsFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards two names and a count. closureMapCount is kept as a long in _4 across a yield.
     */
    public Object visitInvokeDynamicInsn(Strand strand, String className, boolean classNameFlag,
                                         String lambdaName, boolean lambdaNameFlag, long closureMapCount, boolean closureMapCountFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitInvokeDynamicInsnFrame frame = (MethodVisitor_visitInvokeDynamicInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            className = frame._2;
            classNameFlag = frame._syn0;
            lambdaName = frame._3;
            lambdaNameFlag = frame._syn1;
            closureMapCount = frame._4;
            closureMapCountFlag = frame._syn2;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // The count is passed on as the long received. Range checks, if any, happen in
                    // the native routine.
                    VisitInvokeDynamicInsn.visitInvokeDynamicInsn(strand, this, className, lambdaName, closureMapCount);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitInvokeDynamicInsnFrame frame = new MethodVisitor_visitInvokeDynamicInsnFrame();
        frame._1 = result;
        frame._2 = className;
        frame._syn0 = classNameFlag;
        frame._3 = lambdaName;
        frame._syn1 = lambdaNameFlag;
        frame._4 = closureMapCount;
        frame._syn2 = closureMapCountFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards three labels and an exception type. The frame holds four value/flag pairs at _2 to
     * _5 and _syn0 to _syn3.
     */
    public Object visitTryCatchBlock(Strand strand, ObjectValue startLabel, boolean startLabelFlag,
                                     ObjectValue endLabel, boolean endLabelFlag, ObjectValue handlerLabel, boolean handlerLabelFlag,
                                     Object exceptionType, boolean exceptionTypeFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitTryCatchBlockFrame frame = (MethodVisitor_visitTryCatchBlockFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            startLabel = frame._2;
            startLabelFlag = frame._syn0;
            endLabel = frame._3;
            endLabelFlag = frame._syn1;
            handlerLabel = frame._4;
            handlerLabelFlag = frame._syn2;
            // exceptionType is restored as Object, so whatever runtime type arrived in call comes
            // back unchanged.
            exceptionType = frame._5;
            exceptionTypeFlag = frame._syn3;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // The labels go in start, end, handler order, followed by the exception type.
                    VisitTryCatchBlock.visitTryCatchBlock(strand, this, startLabel, endLabel, handlerLabel, exceptionType);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitTryCatchBlockFrame frame = new MethodVisitor_visitTryCatchBlockFrame();
        frame._1 = result;
        frame._2 = startLabel;
        frame._syn0 = startLabelFlag;
        frame._3 = endLabel;
        frame._syn1 = endLabelFlag;
        frame._4 = handlerLabel;
        frame._syn2 = handlerLabelFlag;
        frame._5 = exceptionType;
        frame._syn3 = exceptionTypeFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards a line value and its label. The frame keeps line in _2 and the label in _3.
     */
    public Object visitLineNumber(Strand strand, long line, boolean lineFlag,
                                  ObjectValue label, boolean labelFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitLineNumberFrame frame = (MethodVisitor_visitLineNumberFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            line = frame._2;
            lineFlag = frame._syn0;
            label = frame._3;
            labelFlag = frame._syn1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // line stays a long here. Any narrowing is the native routine's concern.
                    VisitLineNumber.visitLineNumber(strand, this, line, label);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitLineNumberFrame frame = new MethodVisitor_visitLineNumberFrame();
        frame._1 = result;
        frame._2 = line;
        frame._syn0 = lineFlag;
        frame._3 = label;
        frame._syn1 = labelFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Has the largest frame in this class: five value/flag pairs at _2 to _6 and _syn0 to _syn4,
     * plus result and state.
     */
    public Object visitLocalVariable(Strand strand, String name, boolean nameFlag,
                                     String descriptor, boolean descriptorFlag, ObjectValue startLabel, boolean startLabelFlag,
                                     ObjectValue endLabel, boolean endLabelFlag, long index, boolean indexFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitLocalVariableFrame frame = (MethodVisitor_visitLocalVariableFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            name = frame._2;
            nameFlag = frame._syn0;
            descriptor = frame._3;
            descriptorFlag = frame._syn1;
            startLabel = frame._4;
            startLabelFlag = frame._syn2;
            endLabel = frame._5;
            endLabelFlag = frame._syn3;
            // index comes back from _6, the last value slot, with its flag at _syn4.
            index = frame._6;
            indexFlag = frame._syn4;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Receives the five values in parameter order, without any of the flags.
                    VisitLocalVariable.visitLocalVariable(strand, this, name, descriptor, startLabel, endLabel, index);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        // Every one of the eleven restored locals must be written here. The resume path reads each
        // of them unconditionally.
        MethodVisitor_visitLocalVariableFrame frame = new MethodVisitor_visitLocalVariableFrame();
        frame._1 = result;
        frame._2 = name;
        frame._syn0 = nameFlag;
        frame._3 = descriptor;
        frame._syn1 = descriptorFlag;
        frame._4 = startLabel;
        frame._syn2 = startLabelFlag;
        frame._5 = endLabel;
        frame._syn3 = endLabelFlag;
        frame._6 = index;
        frame._syn4 = indexFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Forwards the variable slot and the amount as longs through the resumable steps. A negative
     * amount is passed through unchanged.
     */
    public Object visitIincInsn(Strand strand, long variable, boolean variableFlag,
                                long amount, boolean amountFlag) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            MethodVisitor_visitIincInsnFrame frame = (MethodVisitor_visitIincInsnFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            variable = frame._2;
            variableFlag = frame._syn0;
            // amount is restored from _3 and variable from _2.
            amount = frame._3;
            amountFlag = frame._syn1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                //no break;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) { // wait-end
                    strand.blockedOnExtern = false;
                } else { // wait-start
                    // Runs only on a fresh entry or an unblocked resume, with the two restored
                    // longs.
                    VisitIincInsn.visitIincInsn(strand, this, variable, amount);
                }
                if (strand.isYielded()) {
                    break; // yielded-wait
                }
                //no break;
            case 2: // completion
                return result;
        }

        MethodVisitor_visitIincInsnFrame frame = new MethodVisitor_visitIincInsnFrame();
        frame._1 = result;
        frame._2 = variable;
        frame._syn0 = variableFlag;
        frame._3 = amount;
        frame._syn1 = amountFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return result;
    }

    /**
     * Calls no native routine and never checks for a yield. A fresh call sets result to null and
     * returns it through case 1 without pushing a frame.
     */
    public Object $__init$(Strand strand) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Popped only during a resume. A frame holding state 1, 2 or 3 is consumed and not
            // pushed again, so the method returns without re-saving.
            MethodVisitor_$__init$Frame frame = (MethodVisitor_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }


        switch (state) {
            case 0: // starting point
                // Clears result on a fresh entry, then falls through to case 1 and out of the
                // switch.
                result = null;
                //no break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // For example, a frame restored with state 4 is pushed back at the current index,
            // which leaves resumeIndex as it was before the pop.
            default: // unknown state: save the frame again
                MethodVisitor_$__init$Frame frame = new MethodVisitor_$__init$Frame();
                frame._1 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }

        // Reached for states 0 through 3, and returns null unless the restored frame carried
        // another result.
        return result;
    }
}

package ballerina.jvm;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;

/**
 * Functions of ballerina/jvm that map interop annotation tags to kinds.
 */
public class interop {
    /**
     * Returns "constructor" when the tag is the finite value "Constructor", else "method". It can
     * resume from a saved frame on the strand.
     */
    public static Object getMethodKindFromAnnotTag(Strand _strand, Object annotTagRef, boolean lookupType) {
        // A cancelled strand stops here before any work or frame handling.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int _st_0 = 0;
        String _st_2 = null;
        String _st_3 = null;
        Object result = null;
        int _i = 0;
        // A positive resumeIndex means a frame was saved for this call. Popping it first restores
        // the locals and the state to continue from.
        if (_strand.resumeIndex > 0) {
            getMethodKindFromAnnotTagFrame _frame = (getMethodKindFromAnnotTagFrame) _strand.frames[--_strand.resumeIndex];
            result = _frame._0;
            annotTagRef = _frame._1;
            lookupType = _frame._syn0;
            // The check result is kept as an int here but saved as a boolean, so any nonzero value
            // restores as 1.
            _st_0 = _frame._2 ? 1 : 0;
            _st_2 = _frame._5;
            _st_3 = _frame._7;
            _i = _frame.state;
        }
        // State 0 checks the tag, state 1 picks the kind, states 2 to 7 return the current result.
        switch (_i) {
            // There is no break here: the check result flows straight into case 1, which decides
            // the kind.
            case 0:
                Set ___anonType$4_T = new LinkedHashSet<String>();
                    ___anonType$4_T.add("Constructor");
                _st_0 = TypeChecker.checkIsType(annotTagRef,
                                                new BFiniteType("$anonType$4",
                                                                ___anonType$4_T, 6)) ? 1 : 0;
            case 1:
                if (_st_0 > 0) {
                    String ___anonType$3_T = "constructor";
                    Set ___anonType$3_T_T = new LinkedHashSet<String>();
                    ___anonType$3_T_T.add("constructor");
                    // The cast is made against a single-member finite type, so only this exact
                    // string passes.
                    result = TypeChecker.checkCast(___anonType$3_T, new BFiniteType("$anonType$3",
                                                                                    ___anonType$3_T_T, 6));
                    return result;
                }
                String ___anonType$2_T = "method";
                Set ___anonType$2_T_T = new LinkedHashSet<String>();
                ___anonType$2_T_T.add("method");
                result = TypeChecker.checkCast(___anonType$2_T, new BFiniteType("$anonType$2",
                                                                                ___anonType$2_T_T, 6));
                return result;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            // An unknown state saves every local into a new frame and pushes it, so a later call
            // can resume; resumeIndex is advanced after the store.
            default:
                getMethodKindFromAnnotTagFrame _frame = new getMethodKindFromAnnotTagFrame();
                _frame._0 = result;
                _frame._1 = annotTagRef;
                _frame._syn0 = lookupType;
                _frame._2 = _st_0 != 0;
                _frame._5 = _st_2;
                _frame._7 = _st_3;
                _frame.state = _i;
                _strand.frames[_strand.resumeIndex++] = _frame;
                return result;
        }
    }

    /**
     * Returns "access" when the tag is the finite value "FieldGet", else "mutate". It can resume
     * from a saved frame on the strand.
     */
    public static Object getFieldMethodFromAnnotTag(Strand _strand, Object annotTagRef, boolean lookupType) {
        // A cancelled strand stops here before any work or frame handling.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int _st_0 = 0;
        String _st_2 = null;
        String _st_3 = null;
        Object result = null;
        int _i = 0;
        // A positive resumeIndex means a frame was saved for this call. Popping it first restores
        // the locals and the state.
        if (_strand.resumeIndex > 0) {
            getFieldMethodFromAnnotTagFrame _frame = (getFieldMethodFromAnnotTagFrame) _strand.frames[--_strand.resumeIndex];
            result = _frame._0;
            annotTagRef = _frame._1;
            lookupType = _frame._syn0;
            _st_0 = _frame._2 ? 1 : 0;
            _st_2 = _frame._5;
            _st_3 = _frame._7;
            _i = _frame.state;
        }
        // State 0 checks the tag, state 1 picks the kind, states 2 to 7 return the current result.
        switch (_i) {
            // There is no break here: the check result flows straight into case 1.
            case 0:
                Set ___anonType$6_T = new LinkedHashSet<String>();
                    ___anonType$6_T.add("FieldGet");
                _st_0 = TypeChecker.checkIsType(annotTagRef,
                                                new BFiniteType("$anonType$6",
                                                                ___anonType$6_T, 6)) ? 1 : 0;
            case 1:
                if (_st_0 > 0) {
                    String ___anonType$8_T = "access";
                    Set ___anonType$8_T_T = new LinkedHashSet<String>();
                    ___anonType$8_T_T.add("access");
                    // The cast is made against a single-member finite type, so only this exact
                    // string passes.
                    result = TypeChecker.checkCast(___anonType$8_T, new BFiniteType("$anonType$8",
                                                                                    ___anonType$8_T_T, 6));
                    return result;
                }
                String ___anonType$9_T = "mutate";
                Set ___anonType$9_T_T = new LinkedHashSet<String>();
                ___anonType$9_T_T.add("mutate");
                result = TypeChecker.checkCast(___anonType$9_T, new BFiniteType("$anonType$9",
                                                                                ___anonType$9_T_T, 6));
                return result;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            // An unknown state saves every local into a new frame and pushes it for a later
            // resume.
            default:
                getFieldMethodFromAnnotTagFrame _frame = new getFieldMethodFromAnnotTagFrame();
                _frame._0 = result;
                _frame._1 = annotTagRef;
                _frame._syn0 = lookupType;
                _frame._2 = _st_0 != 0;
                _frame._5 = _st_2;
                _frame._7 = _st_3;
                _frame.state = _i;
                _strand.frames[_strand.resumeIndex++] = _frame;
                return result;
        }
    }
}

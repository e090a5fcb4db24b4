/*
 * Turns interop annotation tags into kind strings, and Java type names into the J* type records.
 * getMethodKindFromAnnotTag gives "constructor" or "method", and getFieldMethodFromAnnotTag gives
 * "access" or "mutate"; each tests the tag against a one-value finite type. getJTypeFromTypeName
 * builds a record for a name, and getJArrayTypeFromTypeName calls it and wraps the result in
 * JArrayType records. Each method throws at once on a cancelled strand. When resumeIndex is
 * positive, it pops a frame from strand.frames and restores its locals and state. The switch
 * default pushes them back, so all four share the strand's frames array and resumeIndex.
 */
package ballerina.jvm;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Functions of ballerina/jvm that map interop annotation tags to kinds, and Java type names to the
 * J* type records.
 */
public class interop {
    /**
     * Returns "constructor" when annotTagRef passes the finite-type check for "Constructor", and
     * "method" for any other tag; lookupType goes to and from frame field _syn0.
     */
    public static Object getMethodKindFromAnnotTag(Strand _strand, Object annotTagRef, boolean lookupType) {
        // Checked before any frame is popped, so a cancelled call leaves resumeIndex and frames as
        // they were.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The match flag is an int here, 1 or 0, but a boolean in the frame; it is converted on
        // save and on restore.
        int isConstructorTag = 0;
        String _st_2 = null;
        String _st_3 = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means a saved frame is waiting. The index is decremented before
        // the read, which pairs with the post-increment on save, so frames come back last in,
        // first out.
        if (_strand.resumeIndex > 0) {
            getMethodKindFromAnnotTagFrame _frame = (getMethodKindFromAnnotTagFrame) _strand.frames[--_strand.resumeIndex];
            result = _frame._0;
            annotTagRef = _frame._1;
            lookupType = _frame._syn0;
            isConstructorTag = _frame._2 ? 1 : 0;
            _st_2 = _frame._5;
            _st_3 = _frame._7;
            state = _frame.state;
        }
        // State 0 checks the tag, state 1 picks the kind, states 2 to 7 return the current result.
        switch (state) {
            case 0:
                // The finite type built from this one-element set accepts only the string
                // "Constructor".
                Set constructorTagValues = new LinkedHashSet<String>();
                    constructorTagValues.add("Constructor");
                isConstructorTag = TypeChecker.checkIsType(annotTagRef,
                                                           new BFiniteType("$anonType$4",
                                                                           constructorTagValues, 6)) ? 1 : 0;
            // There is no break after case 0, so a fresh call falls straight through with the flag
            // just computed; a call resumed at state 1 uses the flag from the frame instead.
            case 1:
                if (isConstructorTag > 0) {
                    Set constructorKindValues = new LinkedHashSet<String>();
                    constructorKindValues.add("constructor");
                    // Casting the string to a finite type whose only member is that same string
                    // gives the result that finite type.
                    result = TypeChecker.checkCast("constructor", new BFiniteType("$anonType$3",
                                                                                  constructorKindValues, 6));
                    return result;
                }
                // Reached when the flag is 0, so "Constructor" gives "constructor" and any other
                // tag value gives "method".
                Set methodKindValues = new LinkedHashSet<String>();
                methodKindValues.add("method");
                result = TypeChecker.checkCast("method", new BFiniteType("$anonType$2",
                                                                         methodKindValues, 6));
                return result;
            // A call resumed at one of these states returns the restored result without running
            // the check again.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            // Only states outside 0 to 7 reach here. The current locals and state go into a new
            // frame at resumeIndex, which then grows by one, and the result so far is returned.
            default:
                getMethodKindFromAnnotTagFrame _frame = new getMethodKindFromAnnotTagFrame();
                _frame._0 = result;
                _frame._1 = annotTagRef;
                _frame._syn0 = lookupType;
                _frame._2 = isConstructorTag != 0;
                _frame._5 = _st_2;
                _frame._7 = _st_3;
                _frame.state = state;
                _strand.frames[_strand.resumeIndex++] = _frame;
                return result;
        }
    }

    /**
     * Uses the same cancel, restore, switch and save steps as getMethodKindFromAnnotTag, but maps
     * the tag "FieldGet" to "access" and every other tag to "mutate"; its frame type is
     * getFieldMethodFromAnnotTagFrame.
     */
    public static Object getFieldMethodFromAnnotTag(Strand _strand, Object annotTagRef, boolean lookupType) {
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int isFieldGetTag = 0;
        String _st_2 = null;
        String _st_3 = null;
        Object result = null;
        int state = 0;
        // Pops the newest frame; _2 is turned back into the 1 or 0 flag.
        if (_strand.resumeIndex > 0) {
            getFieldMethodFromAnnotTagFrame _frame = (getFieldMethodFromAnnotTagFrame) _strand.frames[--_strand.resumeIndex];
            result = _frame._0;
            annotTagRef = _frame._1;
            lookupType = _frame._syn0;
            isFieldGetTag = _frame._2 ? 1 : 0;
            _st_2 = _frame._5;
            _st_3 = _frame._7;
            state = _frame.state;
        }
        // State 0 checks the tag, state 1 picks the kind, states 2 to 7 return the current result.
        switch (state) {
            case 0:
                Set fieldGetTagValues = new LinkedHashSet<String>();
                    fieldGetTagValues.add("FieldGet");
                // The flag becomes 1 only when annotTagRef matches the finite type whose sole
                // member is "FieldGet".
                isFieldGetTag = TypeChecker.checkIsType(annotTagRef,
                                                        new BFiniteType("$anonType$6",
                                                                        fieldGetTagValues, 6)) ? 1 : 0;
            // Reached by fall-through from case 0; a resume at state 1 reads the restored flag
            // instead.
            case 1:
                if (isFieldGetTag > 0) {
                    Set accessMethodValues = new LinkedHashSet<String>();
                    accessMethodValues.add("access");
                    result = TypeChecker.checkCast("access", new BFiniteType("$anonType$8",
                                                                             accessMethodValues, 6));
                    return result;
                }
                // Reached when the flag is 0; the cast gives "mutate" its one-value finite type.
                Set mutateMethodValues = new LinkedHashSet<String>();
                mutateMethodValues.add("mutate");
                result = TypeChecker.checkCast("mutate", new BFiniteType("$anonType$9",
                                                                         mutateMethodValues, 6));
                return result;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return result;
            // States above 7 push a frame that holds the flag as boolean _2, then increment
            // resumeIndex.
            default:
                getFieldMethodFromAnnotTagFrame _frame = new getFieldMethodFromAnnotTagFrame();
                _frame._0 = result;
                _frame._1 = annotTagRef;
                _frame._syn0 = lookupType;
                _frame._2 = isFieldGetTag != 0;
                _frame._5 = _st_2;
                _frame._7 = _st_3;
                _frame.state = state;
                _strand.frames[_strand.resumeIndex++] = _frame;
                return result;
        }
    }

    /**
     * Returns the J* record for a Java type name: each of the eight primitive names gives its own
     * record (JByte to JBoolean), any other name a JRefType whose typeValue is the name. It can
     * resume from a saved frame on the strand.
     */
    public static Object getJTypeFromTypeName(Strand _strand, String typeName, boolean typeNameSet) {
        // Cancellation is checked first, before any frame is popped.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // One name, check result and record per primitive kind, then the reference record and its
        // name.
        String _st_3 = null; boolean _st_4 = false; MapValue _st_6 = null;
        String _st_10 = null; boolean _st_11 = false; MapValue _st_13 = null;
        String _st_17 = null; boolean _st_18 = false; MapValue _st_20 = null;
        String _st_24 = null; boolean _st_25 = false; MapValue _st_27 = null;
        String _st_31 = null; boolean _st_32 = false; MapValue _st_34 = null;
        String _st_38 = null; boolean _st_39 = false; MapValue _st_41 = null;
        String _st_45 = null; boolean _st_46 = false; MapValue _st_48 = null;
        String _st_52 = null; boolean _st_53 = false; MapValue _st_55 = null;
        MapValue _st_59 = null;
        String _st_63 = null;
        Object result = null;
        int state = 0;
        // Pops the newest frame; a call resumed at state 0 then repeats every check using the
        // restored typeName.
        if (_strand.resumeIndex > 0) {
            getJTypeFromTypeNameFrame _frame = (getJTypeFromTypeNameFrame) _strand.frames[--_strand.resumeIndex];
            result = _frame._0;
            typeName = _frame._1;
            typeNameSet = _frame._syn0;
            _st_3 = _frame._3; _st_4 = _frame._4; _st_6 = _frame._6;
            _st_10 = _frame._10; _st_11 = _frame._11; _st_13 = _frame._13;
            _st_17 = _frame._17; _st_18 = _frame._18; _st_20 = _frame._20;
            _st_24 = _frame._24; _st_25 = _frame._25; _st_27 = _frame._27;
            _st_31 = _frame._31; _st_32 = _frame._32; _st_34 = _frame._34;
            _st_38 = _frame._38; _st_39 = _frame._39; _st_41 = _frame._41;
            _st_45 = _frame._45; _st_46 = _frame._46; _st_48 = _frame._48;
            _st_52 = _frame._52; _st_53 = _frame._53; _st_55 = _frame._55;
            _st_59 = _frame._59;
            _st_63 = _frame._63;
            state = _frame.state;
        }
        // State 0 checks the name against each primitive in turn and returns the first match;
        // states 1 to 3 return the current result.
        switch (state) {
            case 0:
                _st_3 = "byte";
                // The literal is the receiver of equals, so a null typeName fails every test and
                // reaches the JRefType branch with no NullPointerException.
                _st_4 = _st_3.equals(typeName);
                // Matching is exact and case-sensitive: "int" gives JInt, while "Int" or " int"
                // matches no primitive and ends as a JRefType.
                if (_st_4) {
                    // Each record is made from its type in ___init, and $init runs on it with the
                    // strand before it is returned.
                    _st_6 = new $value$JByte(___init.$type$JByte);
                    $value$JByte.$init(_strand, _st_6);
                    result = _st_6;
                    return result;
                }
                _st_10 = "char";
                _st_11 = _st_10.equals(typeName);
                if (_st_11) {
                    _st_13 = new $value$JChar(___init.$type$JChar);
                    $value$JChar.$init(_strand, _st_13);
                    result = _st_13;
                    return result;
                }
                _st_17 = "short";
                _st_18 = _st_17.equals(typeName);
                if (_st_18) {
                    _st_20 = new $value$JShort(___init.$type$JShort);
                    $value$JShort.$init(_strand, _st_20);
                    result = _st_20;
                    return result;
                }
                _st_24 = "int";
                _st_25 = _st_24.equals(typeName);
                if (_st_25) {
                    _st_27 = new $value$JInt(___init.$type$JInt);
                    $value$JInt.$init(_strand, _st_27);
                    result = _st_27;
                    return result;
                }
                _st_31 = "long";
                _st_32 = _st_31.equals(typeName);
                if (_st_32) {
                    _st_34 = new $value$JLong(___init.$type$JLong);
                    $value$JLong.$init(_strand, _st_34);
                    result = _st_34;
                    return result;
                }
                _st_38 = "float";
                _st_39 = _st_38.equals(typeName);
                if (_st_39) {
                    _st_41 = new $value$JFloat(___init.$type$JFloat);
                    $value$JFloat.$init(_strand, _st_41);
                    result = _st_41;
                    return result;
                }
                _st_45 = "double";
                _st_46 = _st_45.equals(typeName);
                if (_st_46) {
                    _st_48 = new $value$JDouble(___init.$type$JDouble);
                    $value$JDouble.$init(_strand, _st_48);
                    result = _st_48;
                    return result;
                }
                _st_52 = "boolean";
                _st_53 = _st_52.equals(typeName);
                if (_st_53) {
                    _st_55 = new $value$JBoolean(___init.$type$JBoolean);
                    $value$JBoolean.$init(_strand, _st_55);
                    result = _st_55;
                    return result;
                }
                // No primitive matched, so the name is taken as a class name as given.
                _st_63 = typeName;
                // The JRefType record also gets $init first, and typeValue is stored after that;
                // for example, "java.lang.String" gives a JRefType whose typeValue is
                // "java.lang.String".
                _st_59 = new $value$JRefType(___init.$type$JRefType);
                $value$JRefType.$init(_strand, _st_59);
                MapUtils.handleMapStore(_st_59, "typeValue", _st_63);
                result = _st_59;
                return result;
            // States 1 to 3 hand back the restored result unchanged.
            case 1:
            case 2:
            case 3:
                return result;
            // Any state above 3 saves every slot and the state into a new frame, increments
            // resumeIndex and returns the result so far.
            default:
                getJTypeFromTypeNameFrame _frame = new getJTypeFromTypeNameFrame();
                _frame._0 = result;
                _frame._1 = typeName;
                _frame._syn0 = typeNameSet;
                _frame._3 = _st_3; _frame._4 = _st_4; _frame._6 = _st_6;
                _frame._10 = _st_10; _frame._11 = _st_11; _frame._13 = _st_13;
                _frame._17 = _st_17; _frame._18 = _st_18; _frame._20 = _st_20;
                _frame._24 = _st_24; _frame._25 = _st_25; _frame._27 = _st_27;
                _frame._31 = _st_31; _frame._32 = _st_32; _frame._34 = _st_34;
                _frame._38 = _st_38; _frame._39 = _st_39; _frame._41 = _st_41;
                _frame._45 = _st_45; _frame._46 = _st_46; _frame._48 = _st_48;
                _frame._52 = _st_52; _frame._53 = _st_53; _frame._55 = _st_55;
                _frame._59 = _st_59;
                _frame._63 = _st_63;
                _frame.state = state;
                _strand.frames[_strand.resumeIndex++] = _frame;
                return result;
        }
    }

    /**
     * Returns a JArrayType nested dimensions deep whose innermost elementType is the J* record of
     * typeName, so dimensions 2 gives JArrayType{elementType: JArrayType{elementType: ...}}. The
     * records are built from the inside out, as elementType only takes a complete J* record. It can
     * resume from a saved frame on the strand.
     */
    public static Object getJArrayTypeFromTypeName(Strand _strand, String typeName, boolean typeNameSet,
                                                   int dimensions, boolean dimensionsSet) {
        // Cancellation is checked before the frame is popped or getJTypeFromTypeName is called.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue result = null;
        Object elementType = null;
        long wrapCount = 0;
        long wrapLimit = 0;
        boolean hasMoreWraps = false;
        MapValue arrayType = null;
        int state = 0;
        // Restores dimensions, the loop counters and the partial elementType and arrayType from
        // the newest frame.
        if (_strand.resumeIndex > 0) {
            getJArrayTypeFromTypeNameFrame _frame = (getJArrayTypeFromTypeNameFrame) _strand.frames[--_strand.resumeIndex];
            result = _frame._0;
            typeName = _frame._1;
            typeNameSet = _frame._syn0;
            dimensions = _frame._2;
            dimensionsSet = _frame._syn1;
            elementType = _frame._7;
            wrapCount = _frame._11;
            wrapLimit = _frame._14;
            hasMoreWraps = _frame._16;
            arrayType = _frame._17;
            state = _frame.state;
        }
        // State 0 builds the element type and wraps it once per dimension; states 1 to 3 return
        // the current result.
        switch (state) {
            case 0:
                // elementType holds the type built so far, wrapCount counts the wraps done.
                elementType = getJTypeFromTypeName(_strand, typeName, true);
                // wrapCount counts the wraps already done, and wrapLimit holds dimensions widened
                // from int to long.
                wrapCount = 0;
                wrapLimit = dimensions;
                // The test runs before the first pass, so with dimensions 0 or negative the loop
                // never runs, arrayType stays null and null is returned.
                hasMoreWraps = wrapCount < wrapLimit;
                while (hasMoreWraps) {
                    // Example for typeName "int" and dimensions 2: pass one wraps the JInt record
                    // and sets wrapCount to 1, pass two wraps that array and sets it to 2, then 2
                    // < 2 is false and the loop ends.
                    arrayType = new $value$JArrayType(___init.$type$JArrayType);
                    $value$JArrayType.$init(_strand, arrayType);
                    MapUtils.handleMapStore(arrayType, "elementType", elementType);
                    // The new array becomes the element for the next pass, which is what makes the
                    // wrapping go from the inside out.
                    elementType = arrayType;
                    wrapCount = wrapCount + 1;
                    hasMoreWraps = wrapCount < wrapLimit;
                }
                // After the loop, arrayType holds the last and outermost wrap, because each pass
                // overwrites it.
                result = arrayType;
                return result;
            // States 1 to 3 return the restored result.
            case 1:
            case 2:
            case 3:
                return result;
            // States above 3 store typeName, dimensions, the loop variables and arrayType in a new
            // frame and push it at resumeIndex.
            default:
                getJArrayTypeFromTypeNameFrame _frame = new getJArrayTypeFromTypeNameFrame();
                _frame._0 = result;
                _frame._1 = typeName;
                _frame._syn0 = typeNameSet;
                _frame._2 = dimensions;
                _frame._syn1 = dimensionsSet;
                _frame._7 = elementType;
                _frame._11 = wrapCount;
                _frame._14 = wrapLimit;
                _frame._16 = hasMoreWraps;
                _frame._17 = arrayType;
                _frame.state = state;
                _strand.frames[_strand.resumeIndex++] = _frame;
                return result;
        }
    }
}

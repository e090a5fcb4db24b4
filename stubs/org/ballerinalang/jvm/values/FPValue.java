/* Stand-in for the language runtime's function pointer value (outside code, not served by any registry). */
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

/**
 * A function value: the Java function that runs it, and its type.
 */
public class FPValue<T, R> {
    private final Function<T, R> function;
    private final BType type;
    private final boolean isConcurrent;

    public FPValue(Function<T, R> function, BType type, boolean isConcurrent) {
        this.function = function;
        this.type = type;
        this.isConcurrent = isConcurrent;
    }

    public R call(T args) {
        return function.apply(args);
    }
}

/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator. For example, doubling 1.5 gives 3.0.
 */
package sdk.init;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleOperatorAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleOperatorAdapter(Function1 function) {
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double p0) {
        // A null result throws NullPointerException, and a non-Number result throws
        // ClassCastException.
        return ((Number) this.function.invoke(Double.valueOf(p0))).doubleValue();
    }
}

/*
 * Sets the receiver's semantics traversal index to the captured int plus 12, computed as a float,
 * so a value of 3 gives 15.0. Ints larger in magnitude than 2^24 may not be exactly representable
 * after the float addition.
 */
package app.lambdas;

public final class OffsetLambda implements kotlin.jvm.functions.Function1 {
    public final int value;

    public OffsetLambda(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalIndex((androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj, this.value + 12.0f);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Sets the receiver's semantics traversal index to the captured int plus 1, computed as a float,
 * so a value of 4 gives 5.0. Nodes with a lower index come earlier in accessibility traversal.
 */
package app.lambdas;

public final class PaddedSizeLambda implements kotlin.jvm.functions.Function1 {
    public final int value;

    public PaddedSizeLambda(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalIndex((androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj, this.value + 1.0f);
        return kotlin.Unit.INSTANCE;
    }
}

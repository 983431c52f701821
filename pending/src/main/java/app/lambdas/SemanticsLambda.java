/*
 * Calls f3.i0_2.m on the semantics receiver, as ResetLambda does, then f3.i0_2.e with the captured
 * label.
 */
package app.lambdas;

public final class SemanticsLambda implements kotlin.jvm.functions.Function1 {
    public final String label;

    public SemanticsLambda(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        // m runs before e, so whatever m sets is already in place when the label is applied.
        f3.i0_2.m(receiver);
        f3.i0_2.e(this.label, receiver);
        return kotlin.Unit.INSTANCE;
    }
}

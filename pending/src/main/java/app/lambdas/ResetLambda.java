/*
 * Passes the SemanticsPropertyReceiver argument to f3.i0_2.m and returns Unit; any other argument
 * type throws ClassCastException.
 */
package app.lambdas;

public final class ResetLambda implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        f3.i0_2.m((androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj);
        return kotlin.Unit.INSTANCE;
    }
}

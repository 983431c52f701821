/*
 * Callback that takes a Throwable, ignores it and calls a on the stored MutableInteractionSource
 * with the stored n_2.a_2 state.
 */
package app.compose.lambdas;

import e0.n_2;
import kotlin.Unit;

public final class ErrorCallbackLambda implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.foundation.interaction.MutableInteractionSource callback;
    public final n_2.a_2 state;

    public ErrorCallbackLambda(androidx.compose.foundation.interaction.MutableInteractionSource callback, n_2.a_2 state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws if the argument is not a Throwable; null passes.
        Throwable it = (Throwable) obj;
        this.callback.a(this.state);
        return Unit.INSTANCE;
    }
}

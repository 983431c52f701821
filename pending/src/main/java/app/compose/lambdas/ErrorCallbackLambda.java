package app.compose.lambdas;

import e0.n_2;
import je0.h0_2;

/**
 * Runs callback.a with the captured state whenever a Throwable is delivered.
 */
public final class ErrorCallbackLambda implements ve0.l_2 {
    public final e0.l_2 callback;
    public final n_2.a_2 state;

    public ErrorCallbackLambda(e0.l_2 callback, n_2.a_2 state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The throwable is cast but never read: null passes the cast, any other non-Throwable
        // throws ClassCastException.
        Throwable it = (Throwable) obj;
        this.callback.a(this.state);
        return h0_2.a;
    }
}

/*
 * One-argument callback that runs onError and returns Unit.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissOnErrorAction implements Function1 {
    public final Function0 onError;

    public DismissOnErrorAction(Function0 onError) {
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object throwable) {
        // The argument, even null, is never read, so every error value leads to the same call.
        this.onError.invoke();
        return Unit.INSTANCE;
    }
}

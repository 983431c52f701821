/*
 * On each invoke, wraps onAction in a new OnHideContinuation, passes it to h_2.c with the captured
 * scope, then returns Unit.INSTANCE.
 */
package restaurant.menu.compose;

import if0.h0_2;
import if0.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchCoroutineAction implements Function0 {
    public final h0_2 scope;
    public final Function1 onAction;

    public LaunchCoroutineAction(h0_2 coroutineScope, Function1 onAction) {
        this.scope = coroutineScope;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // A fresh continuation is made per call, so repeated invokes never share one.
        OnHideContinuation continuation = new OnHideContinuation(onAction, null);
        h_2.c(scope, null, null, continuation, 3);
        return kotlin.Unit.INSTANCE;
    }
}

package restaurant.menu.compose;

import if0.h0_2;
import if0.h_2;

import ve0.a_2;
import ve0.l_2;

public final class LaunchCoroutineAction implements a_2 {
    public final h0_2 scope;
    public final l_2 onAction;

    public LaunchCoroutineAction(h0_2 coroutineScope, l_2 onAction) {
        this.scope = coroutineScope;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // A new continuation is built on each call; only scope and onAction are shared between
        // calls.
        OnHideContinuation continuation = new OnHideContinuation(onAction, null);
        h_2.c(scope, null, null, continuation, 3);
        // Fully qualified because h0_2 in this file is the type imported from if0.
        return je0.h0_2.a;
    }
}

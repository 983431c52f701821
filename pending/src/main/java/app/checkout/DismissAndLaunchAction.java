package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissAndLaunchAction implements Function1 {
    public final CheckoutViewState state;
    public final if0.h0_2 scope;
    public final Function1 block;

    public DismissAndLaunchAction(CheckoutViewState checkoutViewState, if0.h0_2 coroutineScope, Function1 function1) {
        this.state = checkoutViewState;
        this.scope = coroutineScope;
        this.block = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The loader is always hidden before the delayed sheet effect is launched.
        CheckoutViewState.setShowLoader(state, false);
        SheetDelayEffect effect = new SheetDelayEffect(block, null);
        if0.h_2.c(scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}

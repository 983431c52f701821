/*
 * Accepts any Boolean argument and turns off the loader on the held CheckoutViewModel. It then
 * launches a SheetDelayEffect wrapping block in the held scope, with no extra context and the
 * default start mode.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissAndLaunchAction implements Function1 {
    public final CheckoutViewModel state;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Function1 block;

    public DismissAndLaunchAction(CheckoutViewModel checkoutViewState, kotlinx.coroutines.CoroutineScope coroutineScope, Function1 block) {
        this.state = checkoutViewState;
        this.scope = coroutineScope;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The loader is cleared before the launch, so it is already hidden when the effect starts
        // running.
        CheckoutViewModel.Companion.setShowLoader(state, false);
        SheetDelayEffect effect = new SheetDelayEffect(block, null);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}

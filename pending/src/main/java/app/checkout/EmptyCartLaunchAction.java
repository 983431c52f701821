/*
 * Launches a CheckoutSheetEffect carrying the cancel callback in the held coroutine scope, but
 * only when the held error lists no unavailable dishes; otherwise invoking it does nothing beyond
 * returning Unit.
 */
package app.checkout;

import core.Unit;

import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineScope;

import functions.Function0;
import functions.Function1;

public final class EmptyCartLaunchAction implements Function0 {
    public final /* synthetic */ CheckoutError $actionT;
    public final /* synthetic */ CoroutineScope $checkoutCoroutineScope;
    public final /* synthetic */ Function1 $onCancelFuture;

    public EmptyCartLaunchAction(CheckoutError checkoutError, CoroutineScope coroutineScope, Function1 function1) {
        this.$actionT = checkoutError;
        this.$checkoutCoroutineScope = coroutineScope;
        this.$onCancelFuture = function1;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // The held error must be a CheckoutError.OrderTypePicker or this cast throws
        // ClassCastException; each call with an empty list launches a fresh coroutine, so repeated
        // calls start repeated effects.
        if (((CheckoutError.OrderTypePicker) this.$actionT).unavailableDishes.isEmpty()) {
            CoroutineBuildersKt.launch(this.$checkoutCoroutineScope, null, null, new CheckoutSheetEffect(this.$onCancelFuture, null), 3);
        }
        return Unit.INSTANCE;
    }
}

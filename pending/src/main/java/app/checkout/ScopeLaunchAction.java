/*
 * Each time it is invoked, starts a CheckoutSheetEffect2 coroutine in the held scope. The effect
 * receives the checkout error, the restore-order and error callbacks, both view models and the
 * scope itself. The action returns Unit at once without waiting for the coroutine.
 */
package app.checkout;

import app.checkout.viewmodel.CheckoutStateViewModel;

import core.Unit;

import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineScope;

import functions.Function0;
import functions.Function1;

public final class ScopeLaunchAction implements Function0 {
    public final /* synthetic */ CoroutineScope $checkoutCoroutineScope;
    public final /* synthetic */ CheckoutError $state;
    public final /* synthetic */ Function1 $onError;
    public final /* synthetic */ Function1 $onRestoreMobileOrder;
    public final /* synthetic */ CheckoutViewModel $this_with;
    public final /* synthetic */ CheckoutStateViewModel $viewModel;

    /**
     * Constructor arguments arrive in a different order from the field declarations: the Function1
     * in third position is the restore callback and the last one is the error callback.
     */
    public ScopeLaunchAction(CoroutineScope coroutineScope, CheckoutError checkoutError, Function1 function1, CheckoutViewModel checkoutViewModel, CheckoutStateViewModel checkoutStateViewModel, Function1 function12) {
        this.$checkoutCoroutineScope = coroutineScope;
        this.$state = checkoutError;
        this.$onRestoreMobileOrder = function1;
        this.$this_with = checkoutViewModel;
        this.$viewModel = checkoutStateViewModel;
        this.$onError = function12;
    }

    @Override // functions.Function0
    public final Object invoke() {
        CheckoutError checkoutError = this.$state;
        Function1 function1 = this.$onRestoreMobileOrder;
        CheckoutViewModel checkoutViewModel = this.$this_with;
        CheckoutStateViewModel checkoutStateViewModel = this.$viewModel;
        CoroutineScope coroutineScope = this.$checkoutCoroutineScope;
        Function1 function12 = this.$onError;
        // Nothing guards against repeats, so every invoke launches a new coroutine. The scope
        // serves both as the launcher and as an argument to the effect.
        CoroutineBuildersKt.launch(coroutineScope, null, null, new CheckoutSheetEffect2(checkoutError, function1, checkoutViewModel, checkoutStateViewModel, coroutineScope, function12, null), 3);
        return Unit.INSTANCE;
    }
}

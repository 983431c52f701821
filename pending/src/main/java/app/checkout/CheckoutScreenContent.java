/*
 * Replays a CheckoutScreen call: it keeps the error state, two view models, four Function1
 * callbacks, a content lambda and a back action. When invoked with a Composer, it calls
 * CheckoutScreenKt.CheckoutScreen with all of them unchanged. The changed flags come from
 * RecomposeScopeImplKt.updateChangedFlags on a constant mask, so they never depend on the caller's
 * Integer.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.checkout.viewmodel.CheckoutStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutScreenContent implements Function2 {
    public final CheckoutError state;
    public final CheckoutViewModel viewState;
    public final CheckoutStateViewModel actions;
    public final Function1 onPaymentChange;
    public final Function1 onItemClick;
    public final Function1 onClose;
    public final Function1 onRetry;
    public final Function2 content;
    public final Function0 onBack;

    public CheckoutScreenContent(CheckoutError checkoutError, CheckoutViewModel checkoutViewState, CheckoutStateViewModel checkoutStateViewModel, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function0 function0, int i) {
        this.state = checkoutError;
        this.viewState = checkoutViewState;
        this.actions = checkoutStateViewModel;
        this.onPaymentChange = function1;
        this.onItemClick = function12;
        this.onClose = function13;
        this.onRetry = function14;
        this.content = function2;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        // Fields go in constructor order, then the Composer and the flags. Several callbacks share
        // the type Function1, so swapping two of them at construction would compile but wire the
        // wrong handler.
        CheckoutScreenKt.CheckoutScreen(this.state, this.viewState, this.actions, this.onPaymentChange, this.onItemClick, this.onClose, this.onRetry, this.content, this.onBack, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Click handler for a payment amount error. It reads the error type from the stored state and
 * passes a new suspend block wrapping onError, together with the stored scope, to if0.h_2.c.
 * Depending on the type, it either calls onDismiss or first dispatches an order-time action to the
 * tracker.
 */
package app.checkout;

import com.alvora.tbapp.features.order.pre.checkout.views.compose.PaymentAmountErrorType;

import checkout.CheckoutAction;
import app.checkout.viewmodel.CheckoutStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentAmountErrorAction implements Function0 {
    public final CheckoutError state;
    public final if0.h0_2 scope;
    public final Function0 onDismiss;
    public final CheckoutStateViewModel tracker;
    public final Function1 onError;

    public PaymentAmountErrorAction(CheckoutError checkoutError, if0.h0_2 coroutineScope, Function0 function0, CheckoutStateViewModel checkoutStateViewModel, Function1 function1) {
        this.state = checkoutError;
        this.scope = coroutineScope;
        this.onDismiss = function0;
        this.tracker = checkoutStateViewModel;
        this.onError = function1;
    }

    @Override
    public final Object invoke() {
        // state must be a CheckoutError.PaymentAmountError; any other CheckoutError throws
        // ClassCastException here.
        PaymentAmountErrorType type = ((CheckoutError.PaymentAmountError) this.state).type;
        if0.h0_2 coroutineScope = this.scope;
        Function1 function1 = this.onError;
        // EmptyPayments calls onDismiss after handing off a BottomSheetSuspendBlock. Every other
        // type dispatches OnOrderTimeClicked, then hands off a CheckoutSheetSuspendBlock, and
        // never calls onDismiss.
        if (type == PaymentAmountErrorType.EmptyPayments) {
            if0.h_2.c(coroutineScope, null, null, new BottomSheetSuspendBlock(function1, null), 3);
            this.onDismiss.invoke();
        } else {
            this.tracker.dispatch(CheckoutAction.OnOrderTimeClicked.INSTANCE);
            if0.h_2.c(coroutineScope, null, null, new CheckoutSheetSuspendBlock(function1, null), 3);
        }
        return Unit.INSTANCE;
    }
}

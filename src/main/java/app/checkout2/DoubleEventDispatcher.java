/*
 * Turns a numeric callback value into a tip update: each call unboxes the argument as a Double,
 * dispatches OnTipUpdated with that amount to the view model, and returns Unit.
 */
package app.checkout2;

import app.checkout.viewmodel.CheckoutStateViewModel;

import checkout.CheckoutAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DoubleEventDispatcher implements Function1 {
    public final CheckoutStateViewModel dispatcher;

    public DoubleEventDispatcher(CheckoutStateViewModel checkoutStateViewModel) {
        this.dispatcher = checkoutStateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Double; an Integer or Float throws ClassCastException even though
        // it is numeric.
        double amount = ((Double) obj).doubleValue();
        this.dispatcher.dispatch(new CheckoutAction.OnTipUpdated(amount));
        return Unit.INSTANCE;
    }
}

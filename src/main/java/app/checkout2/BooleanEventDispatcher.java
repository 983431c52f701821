/*
 * Turns a boolean callback value into a checkout action: each call unboxes the argument,
 * dispatches OnSubscriptionSwitchChange with it to the view model, and returns Unit.
 */
package app.checkout2;

import app.checkout.viewmodel.CheckoutStateViewModel;

import checkout.CheckoutAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanEventDispatcher implements Function1 {
    public final CheckoutStateViewModel dispatcher;

    public BooleanEventDispatcher(CheckoutStateViewModel checkoutStateViewModel) {
        this.dispatcher = checkoutStateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing, and a non-Boolean throws
        // ClassCastException.
        boolean checked = ((Boolean) obj).booleanValue();
        this.dispatcher.dispatch(new CheckoutAction.OnSubscriptionSwitchChange(checked));
        return Unit.INSTANCE;
    }
}

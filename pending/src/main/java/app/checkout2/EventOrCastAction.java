/*
 * Callback whose selector picks its behaviour: 0 dispatches OnTipDialogDismissed to the target
 * view model and returns Unit, and any other value returns the target itself, cast to c_2.
 */
package app.checkout2;

import app.checkout.viewmodel.CheckoutStateViewModel;

import checkout.CheckoutAction;

import ui.c_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EventOrCastAction implements Function0 {
    public final int selector;
    public final Object target;

    public EventOrCastAction(Object obj, int selector) {
        this.selector = selector;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((CheckoutStateViewModel) this.target).dispatch(CheckoutAction.OnTipDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The cast is checked, so a target of another type throws ClassCastException here.
                return (c_2) this.target;
        }
    }
}

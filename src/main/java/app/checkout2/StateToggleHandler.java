/*
 * Boolean callback that stores the new value in the MutableState and then calls dismiss on the
 * CheckoutCallbacks, so the state is updated before dismissal; it returns Unit.
 */
package app.checkout2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateToggleHandler implements Function1 {
    public final CheckoutCallbacks controller;
    public final MutableState state;

    public StateToggleHandler(CheckoutCallbacks checkoutCallbacks, MutableState mutableState) {
        this.controller = checkoutCallbacks;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws on unboxing before either step runs.
        boolean checked = ((Boolean) obj).booleanValue();
        this.state.setValue(Boolean.valueOf(checked));
        this.controller.dismiss();
        return Unit.INSTANCE;
    }
}

/*
 * Keeps a MutableState in step with a boolean input and reports it. Each call stores the new value
 * in the state, then dispatches OnCutleryNeedClicked with the value read back from that state.
 */
package app.checkout2;

import androidx.compose.runtime.MutableState;

import app.checkout.viewmodel.CheckoutStateViewModel;

import checkout.CheckoutAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanStateDispatcher implements Function1 {
    public final CheckoutStateViewModel dispatcher;
    public final MutableState state;

    public BooleanStateDispatcher(CheckoutStateViewModel checkoutStateViewModel, MutableState mutableState) {
        this.dispatcher = checkoutStateViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean checked = ((Boolean) obj).booleanValue();
        this.state.setValue(Boolean.valueOf(checked));
        // The value is read from the state after the write, so the dispatched value is whatever
        // the state holds at that moment.
        this.dispatcher.dispatch(new CheckoutAction.OnCutleryNeedClicked((Boolean) this.state.getValue()));
        return Unit.INSTANCE;
    }
}

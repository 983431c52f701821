/*
 * A no-argument callback that runs one of two dialog actions. Kind 0 hides a dialog and then runs
 * a callback. Kind 1 sends three cart events to an OrderViewModel, in order: it dismisses the
 * error dialog, resets the button loader with 0, and handles the ErrorType held in state.
 */
package app.passwordauth2;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.order.models.ErrorType;

import app.order.ui.OrderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import shoppingcart.events.CartEvent;

public final class PasswordAuthAction implements Function0 {
    public final int kind;
    public final Object callback;
    public final MutableState state;

    public PasswordAuthAction(OrderViewModel orderViewModel, MutableState mutableState) {
        this.kind = 1;
        this.callback = orderViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                Function0 function0 = (Function0) this.callback;
                // The state is set to false before the callback runs, so the callback already sees
                // the cleared value.
                this.state.setValue(false);
                function0.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                OrderViewModel orderViewModel = (OrderViewModel) this.callback;
                orderViewModel.handleEvent(CartEvent.DismissErrorDialog.INSTANCE);
                orderViewModel.handleEvent(new CartEvent.UpdateButtonLoader(0));
                // The ErrorType is read when the action is invoked, not when it is built, so it
                // reflects the latest state.
                orderViewModel.handleEvent(new CartEvent.HandleErrorType((ErrorType) this.state.getValue()));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Each constructor fixes kind, so the type stored in callback always matches the cast made in
     * its branch.
     */
    public PasswordAuthAction(Function0 function0, MutableState mutableState) {
        this.kind = 0;
        this.state = mutableState;
        this.callback = function0;
    }
}

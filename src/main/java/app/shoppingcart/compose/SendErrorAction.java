/*
 * Click handler that turns off the button loader and then reports a use-code click to the view
 * model, carrying the ErrorType currently held in errorState.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import com.alvora.tbapp.features.order.models.ErrorType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SendErrorAction implements Function0 {
    public final OrderViewModel viewModel;
    public final MutableState errorState;

    public SendErrorAction(OrderViewModel orderViewModel, MutableState mutableState) {
        this.viewModel = orderViewModel;
        this.errorState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleEvent(new CartEvent.UpdateButtonLoader(false));
        // The state is read at click time and cast to ErrorType. A null value is passed on as is,
        // and the state itself is left unchanged.
        this.viewModel.handleEvent(new CartEvent.UseCodeClicked((ErrorType) this.errorState.getValue()));
        return Unit.INSTANCE;
    }
}

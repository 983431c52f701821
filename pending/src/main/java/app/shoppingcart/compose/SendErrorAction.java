package app.shoppingcart.compose;

import androidx.compose.runtime.e2_2;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import com.alvora.tbapp.features.order.models.ErrorType;

import je0.h0_2;

import ve0.a_2;

/**
 * Sends two events in a fixed order: first the loader update with 0, then UseCodeClicked carrying
 * the current error.
 */
public final class SendErrorAction implements a_2 {
    public final OrderViewModel viewModel;
    public final e2_2 errorState;

    public SendErrorAction(OrderViewModel orderViewModel, e2_2 mutableState) {
        this.viewModel = orderViewModel;
        this.errorState = mutableState;
    }

    @Override
    public final Object invoke() {
        OrderViewModel orderViewModel = this.viewModel;
        CartEvent.UpdateButtonLoader updateButtonLoader = new CartEvent.UpdateButtonLoader(0);
        orderViewModel.handleEvent(updateButtonLoader);
        OrderViewModel orderViewModel2 = this.viewModel;
        // The error is read from the state when the action runs, not when it was built. A null
        // value passes the cast and goes into the event as is.
        CartEvent.UseCodeClicked useCodeClicked = new CartEvent.UseCodeClicked((ErrorType) this.errorState.getValue());
        orderViewModel2.handleEvent(useCodeClicked);
        return h0_2.a;
    }
}

package app.shoppingcart.compose;

import androidx.compose.runtime.e2_2;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import je0.h0_2;

import ve0.a_2;

/**
 * Sends the loader update with 0, then sets the sheet state to null. The event always precedes the
 * state change.
 */
public final class HideSheetAction implements a_2 {
    public final OrderViewModel viewModel;
    public final e2_2 sheetState;

    public HideSheetAction(OrderViewModel orderViewModel, e2_2 mutableState) {
        this.viewModel = orderViewModel;
        this.sheetState = mutableState;
    }

    @Override
    public final Object invoke() {
        OrderViewModel orderViewModel = this.viewModel;
        CartEvent.UpdateButtonLoader updateButtonLoader = new CartEvent.UpdateButtonLoader(0);
        orderViewModel.handleEvent(updateButtonLoader);
        this.sheetState.setValue(null);
        return h0_2.a;
    }
}

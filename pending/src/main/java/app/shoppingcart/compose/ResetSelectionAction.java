package app.shoppingcart.compose;

import androidx.compose.runtime.e2_2;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import je0.h0_2;

import ve0.a_2;

/**
 * Same steps as ClearSelectionAction: the loader update with 0 goes out, then the selection state
 * is set to null.
 */
public final class ResetSelectionAction implements a_2 {
    public final OrderViewModel viewModel;
    public final e2_2 selectionState;

    public ResetSelectionAction(OrderViewModel orderViewModel, e2_2 mutableState) {
        this.viewModel = orderViewModel;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        OrderViewModel orderViewModel = this.viewModel;
        CartEvent.UpdateButtonLoader updateButtonLoader = new CartEvent.UpdateButtonLoader(0);
        orderViewModel.handleEvent(updateButtonLoader);
        this.selectionState.setValue(null);
        return h0_2.a;
    }
}

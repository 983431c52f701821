package app.shoppingcart.compose;

import androidx.compose.runtime.e2_2;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import je0.h0_2;

import ve0.a_2;

/**
 * The loader update and the cleared selection both happen before onDismiss runs, so the dismiss
 * callback always comes last.
 */
public final class DismissAndCloseAction implements a_2 {
    public final OrderViewModel viewModel;
    public final ShoppingCartCallbacks callbacks;
    public final e2_2 selectionState;

    public DismissAndCloseAction(OrderViewModel orderViewModel, ShoppingCartCallbacks shoppingCartCallbacks, e2_2 mutableState) {
        this.viewModel = orderViewModel;
        this.callbacks = shoppingCartCallbacks;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        OrderViewModel orderViewModel = this.viewModel;
        CartEvent.UpdateButtonLoader updateButtonLoader = new CartEvent.UpdateButtonLoader(0);
        orderViewModel.handleEvent(updateButtonLoader);
        this.selectionState.setValue(null);
        this.callbacks.onDismiss();
        return h0_2.a;
    }
}

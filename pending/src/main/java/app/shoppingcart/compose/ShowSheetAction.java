package app.shoppingcart.compose;

import androidx.compose.runtime.e2_2;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import je0.h0_2;

import ve0.a_2;

public final class ShowSheetAction implements a_2 {
    public final OrderViewModel viewModel;
    public final e2_2 shownState;

    public ShowSheetAction(OrderViewModel orderViewModel, e2_2 mutableState) {
        this.viewModel = orderViewModel;
        this.shownState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The shown state is set to true before CheckoutClicked is sent.
        CartScreens.setBooleanState(this.shownState, true);
        OrderViewModel orderViewModel = this.viewModel;
        // CheckoutClicked is a single shared instance, so every click sends the same object.
        CartEvent.CheckoutClicked checkoutClicked = CartEvent.CheckoutClicked.instance;
        orderViewModel.handleEvent(checkoutClicked);
        return h0_2.a;
    }
}

/*
 * Click handler that sets a boolean MutableState to true through
 * LoadingFlagExtensionsKt.setBooleanState and then sends CheckoutClicked to the view model.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ShowSheetAction implements Function0 {
    public final OrderViewModel viewModel;
    public final MutableState shownState;

    public ShowSheetAction(OrderViewModel orderViewModel, MutableState mutableState) {
        this.viewModel = orderViewModel;
        this.shownState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The flag is raised before the checkout event, so it is already true while the view model
        // handles CheckoutClicked.
        LoadingFlagExtensionsKt.setBooleanState(this.shownState, true);
        this.viewModel.handleEvent(CartEvent.CheckoutClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}

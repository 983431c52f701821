/*
 * Click handler that switches off the button loader, clears the shared selection state and then
 * calls dismiss on the cart callbacks.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissAndCloseAction implements Function0 {
    public final OrderViewModel viewModel;
    public final ShoppingCartCallbacks callbacks;
    public final MutableState selectionState;

    public DismissAndCloseAction(OrderViewModel orderViewModel, ShoppingCartCallbacks shoppingCartCallbacks, MutableState mutableState) {
        this.viewModel = orderViewModel;
        this.callbacks = shoppingCartCallbacks;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleEvent(new CartEvent.UpdateButtonLoader(false));
        this.selectionState.setValue(null);
        // Dismiss runs last, so both the loader event and the null selection are already in place
        // before the callbacks act.
        this.callbacks.dismiss();
        return Unit.INSTANCE;
    }
}

/*
 * Click handler that turns off the view model's button loader and then sets the shared selection
 * state to null.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {
    public final OrderViewModel viewModel;
    public final MutableState selectionState;

    public ResetSelectionAction(OrderViewModel orderViewModel, MutableState mutableState) {
        this.viewModel = orderViewModel;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The loader is reset before the selection is cleared. Both steps happen on every invoke,
        // even when the state already holds null.
        this.viewModel.handleEvent(new CartEvent.UpdateButtonLoader(false));
        this.selectionState.setValue(null);
        return Unit.INSTANCE;
    }
}

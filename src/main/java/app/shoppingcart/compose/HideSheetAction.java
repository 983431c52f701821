/*
 * Click handler that sends UpdateButtonLoader(false) to the view model and then sets sheetState to
 * null.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class HideSheetAction implements Function0 {
    public final OrderViewModel viewModel;
    public final MutableState sheetState;

    public HideSheetAction(OrderViewModel orderViewModel, MutableState mutableState) {
        this.viewModel = orderViewModel;
        this.sheetState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleEvent(new CartEvent.UpdateButtonLoader(false));
        // Composables that read sheetState see null from this point on; the class holds no other
        // state.
        this.sheetState.setValue(null);
        return Unit.INSTANCE;
    }
}

/*
 * Click handler that switches the view model's button loader off and then sets the shared
 * selection state to null.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0 {
    public final OrderViewModel viewModel;
    public final MutableState selectionState;

    public ClearSelectionAction(OrderViewModel orderViewModel, MutableState mutableState) {
        this.viewModel = orderViewModel;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The body matches ResetSelectionAction, HideSheetAction and HideBannerAction step for
        // step.
        this.viewModel.handleEvent(new CartEvent.UpdateButtonLoader(false));
        this.selectionState.setValue(null);
        return Unit.INSTANCE;
    }
}

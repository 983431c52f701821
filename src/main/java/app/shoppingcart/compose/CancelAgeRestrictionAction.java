/*
 * Click handler that reports a cancel choice on the age-restriction link to the view model, turns
 * off the button loader and clears the shared selection state.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import com.alvora.tbapp.features.shoppingcart.viewmodels.AgeRestrictionLinkType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CancelAgeRestrictionAction implements Function0 {
    public final OrderViewModel viewModel;
    public final MutableState selectionState;

    public CancelAgeRestrictionAction(OrderViewModel orderViewModel, MutableState mutableState) {
        this.viewModel = orderViewModel;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The cancel event is sent before the loader is switched off, so the view model receives
        // them in that order within one call.
        this.viewModel.handleEvent(new CartEvent.SendAgeRestrictionEvent(AgeRestrictionLinkType.CANCEL));
        this.viewModel.handleEvent(new CartEvent.UpdateButtonLoader(false));
        // Composables that read this state see null after this call.
        this.selectionState.setValue(null);
        return Unit.INSTANCE;
    }
}

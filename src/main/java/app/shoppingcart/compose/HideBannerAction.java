/*
 * Click handler that switches off the view model's button loader and then sets bannerState to
 * null.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.MutableState;

import app.order.ui.OrderViewModel;
import shoppingcart.events.CartEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class HideBannerAction implements Function0 {
    public final OrderViewModel viewModel;
    public final MutableState bannerState;

    public HideBannerAction(OrderViewModel orderViewModel, MutableState mutableState) {
        this.viewModel = orderViewModel;
        this.bannerState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The loader event goes out before the state change, so the view model handles it while
        // bannerState still holds its old value.
        this.viewModel.handleEvent(new CartEvent.UpdateButtonLoader(false));
        this.bannerState.setValue(null);
        return Unit.INSTANCE;
    }
}

/*
 * Replays the whole cart screen: on invoke it hands the stored view model and callbacks, with the
 * composer from the first argument, to CartScreens.renderCartScreen.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.order.ui.OrderViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Calls renderCartScreen again with the stored view model and callbacks. The flags are always
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class FooterContent implements Function2 {
    public final OrderViewModel viewModel;
    public final ShoppingCartCallbacks callbacks;

    /**
     * The int argument is accepted but not kept; only the view model and callbacks are stored for
     * replay.
     */
    public FooterContent(OrderViewModel orderViewModel, ShoppingCartCallbacks shoppingCartCallbacks, int i) {
        this.viewModel = orderViewModel;
        this.callbacks = shoppingCartCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        // The second invoke argument is never read.
        CartScreens.renderCartScreen(this.viewModel, this.callbacks, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

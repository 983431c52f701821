package app.shoppingcart.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.order.ui.OrderViewModel;

import je0.h0_2;

import ve0.p_2;

/**
 * Calls renderCartScreen again with the stored view model and callbacks. The flags are always
 * i3_2.b(1).
 */
public final class FooterContent implements p_2 {
    public final OrderViewModel viewModel;
    public final ShoppingCartCallbacks callbacks;

    public FooterContent(OrderViewModel orderViewModel, ShoppingCartCallbacks shoppingCartCallbacks, int i) {
        this.viewModel = orderViewModel;
        this.callbacks = shoppingCartCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        CartScreens.renderCartScreen(this.viewModel, this.callbacks, composerFactory, i3_2.b(1));
        return h0_2.a;
    }
}

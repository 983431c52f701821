/*
 * Turns an order-options model, restaurant data, delivery rule, delivery flag and click callback
 * into a two-argument composable lambda. Each invoke call hands them, with the given Composer, to
 * DrawSheetContent.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import delivery.rules.DeliveryRuleBase;
import app.orderoptions.viewmodel.OrderOptionsViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RestaurantHeaderContent implements Function2 {
    public final OrderOptionsViewModelBase helper;
    public final RestaurantData restaurant;
    public final DeliveryRuleBase state;
    public final boolean isDelivery;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but never stored or read.
     */
    public RestaurantHeaderContent(OrderOptionsViewModelBase orderOptionsViewModelBase, RestaurantData restaurantData, DeliveryRuleBase deliveryRuleBase, boolean z, Function0 function0, int i) {
        this.helper = orderOptionsViewModelBase;
        this.restaurant = restaurantData;
        this.state = deliveryRuleBase;
        this.isDelivery = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Because the constant is fixed, flags the caller sends never reach DrawSheetContent. The
        // second argument only has to be an Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        // The first argument is cast to Composer, so passing any other type throws a
        // ClassCastException.
        CheckoutBottomSheet.DrawSheetContent(this.helper, this.restaurant, this.state, this.isDelivery, this.onClick, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}

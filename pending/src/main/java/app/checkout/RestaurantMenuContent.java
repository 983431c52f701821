/*
 * Re-enters CheckoutBottomSheet.DrawSheetContent with a captured order options view model,
 * restaurant, delivery rule, delivery flag and click callback. Each invoke casts the first
 * argument to Composer and passes changed flags from updateChangedFlags on a constant mask, so the
 * caller's Integer has no effect on them.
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

public final class RestaurantMenuContent implements Function2 {
    public final OrderOptionsViewModelBase model;
    public final RestaurantData restaurant;
    public final DeliveryRuleBase selectionState;
    public final boolean isDelivery;
    public final Function0 onClick;

    public RestaurantMenuContent(OrderOptionsViewModelBase orderOptionsViewModelBase, RestaurantData restaurantData, DeliveryRuleBase deliveryRuleBase, boolean z, Function0 function0, int i) {
        this.model = orderOptionsViewModelBase;
        this.restaurant = restaurantData;
        this.selectionState = deliveryRuleBase;
        this.isDelivery = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        // Fields go in constructor order; the first argument must be a Composer, or the cast
        // throws ClassCastException.
        CheckoutBottomSheet.DrawSheetContent(this.model, this.restaurant, this.selectionState, this.isDelivery, this.onClick, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Stores a restaurant, a delivery rule, an OrderMethodState, changed flags and default flags, and
 * invoking it with a composer calls OrderTypePickerBottomSheetKt.PickerEmptyStateIllustration with
 * those values. The changed value sent is updateChangedFlags applied to the stored flags with bit
 * 0 forced on, while the defaults go through as stored.
 */
package app.orderoptions.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.views.compose.OrderMethodState;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import delivery.rules.DeliveryRuleBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderMethodDetailContent implements Function2 {
    public final RestaurantData restaurant;
    public final DeliveryRuleBase orderState;
    public final OrderMethodState methodState;
    public final int changedFlags;
    public final int defaultFlags;

    public OrderMethodDetailContent(RestaurantData restaurant, DeliveryRuleBase orderState, OrderMethodState methodState, int changedFlags, int defaultFlags) {
        this.restaurant = restaurant;
        this.orderState = orderState;
        this.methodState = methodState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        RestaurantData restaurant;
        DeliveryRuleBase orderState;
        // A first argument that is not a Composer fails here with ClassCastException, before any
        // flags are computed.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, stored flags 2 become 3 before updateChangedFlags, while flags that are
        // already odd pass in unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = this.defaultFlags;
        restaurant = this.restaurant;
        orderState = this.orderState;
        OrderTypePickerBottomSheetKt.PickerEmptyStateIllustration(restaurant, orderState, this.methodState, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument of CheckoutAddressKt.AddressDetailsScreen: restaurant, delivery rule, user
 * address, open and delivery flags, a content lambda, a back action and two selection callbacks.
 * Invoking it with a Composer re-calls that screen with the held values. The changed flags are
 * computed by updateChangedFlags from a fixed mask.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.location.models.user.UserAddress;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import delivery.rules.DeliveryRuleBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressDetailsContent implements Function2 {
    public final RestaurantData restaurant;
    public final DeliveryRuleBase state;
    public final UserAddress address;
    public final boolean isOpen;
    public final boolean isDelivery;
    public final Function2 content;
    public final Function0 onBack;
    public final Function1 onSelectAddress;
    public final Function1 onSelectDate;

    public AddressDetailsContent(RestaurantData restaurantData, DeliveryRuleBase deliveryRuleBase, UserAddress userAddress, boolean isOpen, boolean isDelivery, Function2 content, Function0 onBack, Function1 onSelectAddress, Function1 onSelectDate, int i) {
        this.restaurant = restaurantData;
        this.state = deliveryRuleBase;
        this.address = userAddress;
        this.isOpen = isOpen;
        this.isDelivery = isDelivery;
        this.content = content;
        this.onBack = onBack;
        this.onSelectAddress = onSelectAddress;
        this.onSelectDate = onSelectDate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(113246209);
        // isOpen comes before isDelivery, and onSelectAddress before onSelectDate. Both pairs
        // share a type, so swapping them at construction would compile but show the wrong state or
        // fire the wrong callback.
        CheckoutAddressKt.AddressDetailsScreen(this.restaurant, this.state, this.address, this.isOpen, this.isDelivery, this.content, this.onBack, this.onSelectAddress, this.onSelectDate, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the ten inputs of RestaurantComposables.restaurantPage (restaurant data, badge flag,
 * delivery rule, order time, two DecimalFormats, visible and enabled flags, and two Function0
 * callbacks) and calls it with them, in that order, when invoked with a composer. The incoming
 * Integer is checked for null but not otherwise read.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.orderoptions.models.OrderTime;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import delivery.rules.DeliveryRuleBase;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RestaurantHeaderLambda implements Function2 {
    public final RestaurantData restaurant;
    public final boolean showBadge;
    public final DeliveryRuleBase currency;
    public final OrderTime orderTime;
    public final DecimalFormat priceFormat;
    public final DecimalFormat discountFormat;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * Fields mirror the arguments in the order restaurantPage receives them, so a new parameter
     * has to be added in both places to keep the positions aligned.
     */
    public RestaurantHeaderLambda(RestaurantData restaurantData, boolean showBadge, DeliveryRuleBase deliveryRuleBase,
                                  OrderTime orderTime, DecimalFormat decimalFormat,
                                  DecimalFormat decimalFormat2, boolean isVisible,
                                  boolean isEnabled,
                                  Function0 onClick,
                                  Function0 onLongClick, int changed) {
        this.restaurant = restaurantData;
        this.showBadge = showBadge;
        this.currency = deliveryRuleBase;
        this.orderTime = orderTime;
        this.priceFormat = decimalFormat;
        this.discountFormat = decimalFormat2;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // changed is i3_2.b(1) on every call, regardless of the captured values or the incoming
        // Integer.
        int changed = i3_2.b(1);
        RestaurantComposables.restaurantPage(restaurant, showBadge, currency, orderTime, priceFormat, discountFormat,
                isVisible, isEnabled, onClick, onLongClick, composer, changed);
        return Unit.INSTANCE;
    }
}

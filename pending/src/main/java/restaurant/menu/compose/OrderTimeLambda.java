/*
 * Captures the arguments for orderPicker and replays them on every invoke, so the same restaurant,
 * order time, rule and callback reach orderPicker each time the lambda is called with a composer.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.orderoptions.models.OrderTime;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import delivery.rules.DeliveryRuleBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders RestaurantComposables.orderPicker with the captured values. flags is the only one
 * changed before the call.
 */
public final class OrderTimeLambda implements Function2 {
    public final RestaurantData restaurant;
    public final OrderTime orderTime;
    public final DeliveryRuleBase currency;
    public final boolean isDelivery;
    /**
     * Passed on without being called here; whether and when it runs is up to orderPicker.
     */
    public final Function0 onSelect;
    public final int flags;

    /**
     * Fields are assigned straight from the arguments, in the order they are later passed to
     * orderPicker.
     */
    public OrderTimeLambda(RestaurantData restaurant, OrderTime orderTime, DeliveryRuleBase currency,
                           boolean isDelivery, Function0 onSelect, int flags) {
        this.restaurant = restaurant;
        this.orderTime = orderTime;
        this.currency = currency;
        this.isDelivery = isDelivery;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null obj of another type throws ClassCastException before orderPicker is reached.
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is always set before i3_2.b: flags 4 becomes 5, and 5 stays 5.
        int changed = i3_2.b(flags | 1);
        RestaurantComposables.orderPicker(restaurant, orderTime, currency, isDelivery, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}

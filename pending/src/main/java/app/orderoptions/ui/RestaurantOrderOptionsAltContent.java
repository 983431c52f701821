/*
 * Replays a restaurant, a list of items, an OrderTime, an enabled flag and a content lambda into
 * SdfoWheelPicker each time it is invoked. The composer comes from the first argument. Its body
 * matches RestaurantOrderOptionsContent, so a change to one may need the same change in the other.
 */
package app.orderoptions.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.models.OrderTime;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Binds the five arguments of SdfoWheelPicker and passes them in constructor order. The int
 * parameter is not kept.
 */
public final class RestaurantOrderOptionsAltContent implements Function2 {
    public final RestaurantData restaurant;
    public final List items;
    public final OrderTime orderTime;
    /**
     * This single boolean is passed on as SdfoWheelPicker's fourth argument, between orderTime and
     * content.
     */
    public final boolean enabled;
    public final Function2 content;

    public RestaurantOrderOptionsAltContent(RestaurantData restaurantData, List list, OrderTime orderTime, boolean z11, Function2 function2, int i) {
        this.restaurant = restaurantData;
        this.items = list;
        this.orderTime = orderTime;
        this.enabled = z11;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // o1 is cast only as a check, so a null or non-Integer value throws. The flags passed on
        // are always updateChangedFlags(1).
        SdfoWheelPickerKt.SdfoWheelPicker(this.restaurant, this.items, this.orderTime, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

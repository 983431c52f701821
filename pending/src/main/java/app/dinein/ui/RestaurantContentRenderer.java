/*
 * Wraps a restaurant, a Function2 and a Function0 into a Compose-style two-argument lambda. Its
 * invoke receives the Composer and an Integer, then forwards the captured values with that
 * Composer to OrderOptions.
 */
package app.dinein.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws OrderOptions from the captured restaurant, state function and content callback, passed in
 * that order.
 */
public final class RestaurantContentRenderer implements Function2 {
    public final RestaurantData restaurant;
    public final Function2 state;
    public final Function0 content;

    public RestaurantContentRenderer(RestaurantData restaurantData, Function2 function2, Function0 function0, int i) {
        this.restaurant = restaurantData;
        this.state = function2;
        this.content = function0;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed, so a non-Integer throws ClassCastException. The
        // changed flags passed on are always updateChangedFlags(1), whatever value arrived.
        OrderOptionsKt.OrderOptions(this.restaurant, this.state, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

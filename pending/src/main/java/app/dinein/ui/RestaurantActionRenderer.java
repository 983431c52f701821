package app.dinein.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the restaurant info section with onCall as its callback.
 */
public final class RestaurantActionRenderer implements Function2 {
    public final RestaurantData restaurant;
    public final Function0 onCall;

    public RestaurantActionRenderer(RestaurantData restaurantData, Function0 function0, int i) {
        this.restaurant = restaurantData;
        this.onCall = function0;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        RestaurantInfoSection.showRestaurantInfo(this.restaurant, this.onCall, (r_2) obj, i3_2.b(49));
        return Unit.INSTANCE;
    }
}

/*
 * Compose content lambda that renders showRestaurantInfo for stored RestaurantData and a click
 * callback. Its body matches RestaurantActionRenderer apart from field names.
 */
package app.dinein.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RestaurantSectionRenderer implements Function2 {
    public final RestaurantData restaurant;
    public final Function0 onClick;

    public RestaurantSectionRenderer(RestaurantData restaurantData, Function0 onClick, int i) {
        this.restaurant = restaurantData;
        this.onClick = onClick;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // A non-Integer or null second argument throws before rendering, since it is unboxed
        // first.
        RestaurantInfoSectionKt.showRestaurantInfo(this.restaurant, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}

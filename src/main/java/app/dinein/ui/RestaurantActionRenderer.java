/*
 * Compose content lambda that shows the restaurant info section for stored RestaurantData with a
 * call action. It uses the same composable and flags value as RestaurantSectionRenderer.
 */
package app.dinein.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RestaurantActionRenderer implements Function2 {
    public final RestaurantData restaurant;
    public final Function0 onCall;

    public RestaurantActionRenderer(RestaurantData restaurantData, Function0 onCall, int i) {
        this.restaurant = restaurantData;
        this.onCall = onCall;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming Integer mask is unboxed but not forwarded; a fixed value run through
        // updateChangedFlags is passed instead.
        RestaurantInfoSectionKt.showRestaurantInfo(this.restaurant, this.onCall, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}

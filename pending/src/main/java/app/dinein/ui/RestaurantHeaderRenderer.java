/*
 * Wraps six card inputs as a Compose-style two-argument lambda whose invoke draws RestaurantCard
 * with the Composer it is given. The constructor captures the values, and invoke reads them
 * without change.
 */
package app.dinein.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All six captured values are passed to RestaurantCard in the order they were captured.
 */
public final class RestaurantHeaderRenderer implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final boolean enabled;
    public final String image;
    public final String subtitle;
    public final RestaurantData restaurant;

    public RestaurantHeaderRenderer(androidx.compose.ui.Modifier modifier, float size, boolean z, String str, String str2, RestaurantData restaurantData, int i) {
        this.modifier = modifier;
        this.size = size;
        this.enabled = z;
        this.image = str;
        this.subtitle = str2;
        this.restaurant = restaurantData;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, yet only updateChangedFlags(1) is passed on, so
        // the caller's flags never reach RestaurantCard. A first argument that is not a Composer
        // throws ClassCastException.
        RestaurantCardKt.RestaurantCard(this.modifier, this.size, this.enabled, this.image, this.subtitle, this.restaurant, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

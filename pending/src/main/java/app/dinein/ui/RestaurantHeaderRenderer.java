package app.dinein.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All six captured values are passed to RestaurantCard in the order they were captured.
 */
public final class RestaurantHeaderRenderer implements Function2 {
    public final x1.j_2 modifier;
    public final float size;
    public final boolean enabled;
    public final String image;
    public final String subtitle;
    public final RestaurantData restaurant;

    public RestaurantHeaderRenderer(x1.j_2 modifier, float size, boolean z, String str, String str2, RestaurantData restaurantData, int i) {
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
        RestaurantCardKt.RestaurantCard(this.modifier, this.size, this.enabled, this.image, this.subtitle, this.restaurant, (r_2) obj, i3_2.b(1));
        return Unit.INSTANCE;
    }
}

package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import je0.h0_2;
import ve0.a_2;
import ve0.p_2;

/**
 * Renders RestaurantTopBarKt.TopBar. The four callbacks share one type, so their order here and in
 * the call must match by hand; the compiler cannot catch a swap.
 */
public final class RestaurantActionsLambda implements p_2 {
    public final float elevation;
    public final RestaurantData restaurant;
    public final a_2 onCall;
    public final a_2 onMap;
    public final a_2 onInfo;
    public final a_2 onShare;

    public RestaurantActionsLambda(float elevation, RestaurantData restaurantData, a_2 onCall,
                                   a_2 onMap,
                                   a_2 onInfo,
                                   a_2 onShare, int changed) {
        this.elevation = elevation;
        this.restaurant = restaurantData;
        this.onCall = onCall;
        this.onMap = onMap;
        this.onInfo = onInfo;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // The value given to i3_2.b is always 1 here.
        int changed = i3_2.b(1);
        RestaurantTopBarKt.TopBar(elevation, restaurant, onCall, onMap, onInfo, onShare, composer, changed);
        return h0_2.a;
    }
}

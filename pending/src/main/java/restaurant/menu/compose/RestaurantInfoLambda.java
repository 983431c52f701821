/*
 * Captures the data for a restaurant cover at construction and, each time it is invoked with a
 * composer and an Integer, forwards the captured values unchanged to RestaurantCover. The
 * Integer's value is ignored, and flags is the only value altered before the call.
 */
package restaurant.menu.compose;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import gc0.l_2;
import gc0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders RestaurantCoverHeader.RestaurantCover. The ten captured values go in constructor order,
 * followed by the composer and the adjusted flags.
 */
public final class RestaurantInfoLambda implements Function2 {
    public final RestaurantData restaurant;
    public final String title;
    public final String subtitle;
    public final boolean isOpen;
    public final boolean isFavorite;
    public final Context context;
    /**
     * onInfo and onShare are n_2 and l_2 objects; they are stored and passed on, never called in
     * this class.
     */
    public final n_2 onInfo;
    public final l_2 onShare;
    /**
     * isOpen and isFavorite share a type, as do showRating and showDelivery, so a swap in either
     * pair would still compile.
     */
    public final boolean showRating;
    public final boolean showDelivery;
    public final int flags;

    public RestaurantInfoLambda(RestaurantData restaurantData, String title, String subtitle,
                                boolean isOpen, boolean isFavorite,
                                Context context, n_2 onInfo,
                                l_2 onShare, boolean showRating,
                                boolean showDelivery, int flags) {
        this.restaurant = restaurantData;
        this.title = title;
        this.subtitle = subtitle;
        this.isOpen = isOpen;
        this.isFavorite = isFavorite;
        this.context = context;
        this.onInfo = onInfo;
        this.onShare = onShare;
        this.showRating = showRating;
        this.showDelivery = showDelivery;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing obj2 makes a null argument fail with a NullPointerException; the int is
        // otherwise unused.
        final r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        // flags always reaches i3_2.b with its low bit set, whatever value was stored.
        final int changed = i3_2.b(this.flags | 1);
        RestaurantCoverHeader.RestaurantCover(restaurant, title, subtitle, isOpen, isFavorite,
                context, onInfo, onShare, showRating, showDelivery, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Stores a context, restaurant data, a rule and two DecimalFormat instances, and each invoke hands
 * them with the composer to deliveryOrPickupInfo and returns Unit.
 */
package restaurant.menu.compose;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import delivery.rules.DeliveryRuleBase;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders RestaurantComposables.deliveryOrPickupInfo. priceFormat and discountFormat are both
 * DecimalFormat, so this order must be kept by hand; a swap would still compile.
 */
public final class PriceFormatLambda implements Function2 {
    public final Context context;
    public final RestaurantData restaurant;
    public final DeliveryRuleBase currency;
    /**
     * The same DecimalFormat objects are used by every invoke; nothing here clones them, so
     * changes made to them elsewhere are seen on the next render.
     */
    public final DecimalFormat priceFormat;
    public final DecimalFormat discountFormat;
    public final int flags;

    public PriceFormatLambda(Context context, RestaurantData restaurantData, DeliveryRuleBase deliveryRuleBase,
                             DecimalFormat decimalFormat, DecimalFormat decimalFormat2, int flags) {
        this.context = context;
        this.restaurant = restaurantData;
        this.currency = deliveryRuleBase;
        this.priceFormat = decimalFormat;
        this.discountFormat = decimalFormat2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 goes through the Integer cast and getClass, which throw for a wrong type or a null;
        // its value is not read.
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // flags of 2 becomes 3 here before i3_2.b; an odd value is unchanged.
        int changed = i3_2.b(flags | 1);
        RestaurantComposables.deliveryOrPickupInfo(context, restaurant, currency, priceFormat, discountFormat,
                composer, changed);
        return Unit.INSTANCE;
    }
}

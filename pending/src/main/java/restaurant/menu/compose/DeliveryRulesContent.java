/*
 * Replays RestaurantComposables.deliveryRuleInfo with arguments captured at construction. The
 * constructor stores a context, a restaurant, a delivery rule, two DecimalFormat instances and an
 * int of changed flags. Each invoke(composer, int) passes all of them, together with the Composer
 * it receives, to that composable.
 */
package restaurant.menu.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryRulesContent implements Function2 {
    public final Context context;
    public final RestaurantData restaurant;
    public final DeliveryRulesItem rule;
    public final DecimalFormat currencyFormat;
    public final DecimalFormat percentFormat;
    /**
     * Holds the caller's changed-flag bits. invoke ORs in 1 and runs the result through
     * updateChangedFlags, so a stored 6 reaches updateChangedFlags as 7.
     */
    public final int changed;

    public DeliveryRulesContent(Context context, RestaurantData restaurantData, DeliveryRulesItem deliveryRulesItem, DecimalFormat decimalFormat, DecimalFormat decimalFormat2, int i) {
        this.context = context;
        this.restaurant = restaurantData;
        this.rule = deliveryRulesItem;
        this.currencyFormat = decimalFormat;
        this.percentFormat = decimalFormat2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Context context = this.context;
        RestaurantData restaurantData = this.restaurant;
        DeliveryRulesItem deliveryRulesItem = this.rule;
        DecimalFormat decimalFormat = this.currencyFormat;
        DecimalFormat decimalFormat2 = this.percentFormat;
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RestaurantComposables.deliveryRuleInfo(context, restaurantData, deliveryRulesItem, decimalFormat, decimalFormat2, composer, i);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps one delivery rule and an int, and on each invoke passes the rule and the adjusted int with
 * the composer to deliveryFeeText, returning Unit.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders RestaurantComposables.deliveryFeeText for the one captured rule.
 */
public final class DeliveryRuleLambda implements Function2 {
    public final DeliveryRulesItem rule;
    public final int flags;

    public DeliveryRuleLambda(DeliveryRulesItem deliveryRulesItem, int flags) {
        this.rule = deliveryRulesItem;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed, which makes a null fail with a NullPointerException;
        // its value is dropped.
        final r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of flags is forced on, so 0 becomes 1.
        final int changed = i3_2.b(this.flags | 1);
        RestaurantComposables.deliveryFeeText(rule, composer, changed);
        return Unit.INSTANCE;
    }
}

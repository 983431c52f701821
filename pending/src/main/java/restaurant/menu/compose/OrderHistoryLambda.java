/*
 * Replays one RestaurantOrderHistoryItem call for the captured order and onReorder callback
 * whenever it is invoked as a Function2 with a composer.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OrderHistoryLambda implements Function2 {
    public final RestaurantOrderHistoryOrder order;
    public final Function1 onReorder;
    public final int flags;

    public OrderHistoryLambda(RestaurantOrderHistoryOrder restaurantOrderHistoryOrder,
                              Function1 onReorder, int flags) {
        this.order = restaurantOrderHistoryOrder;
        this.onReorder = onReorder;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // The captured flags have their lowest bit set before i3_2.b; for example, 0 becomes 1 and
        // 4 becomes 5.
        int changed = i3_2.b(this.flags | 1);
        RestaurantListItemsKt.RestaurantOrderHistoryItem(order, onReorder, composer, changed);
        return Unit.INSTANCE;
    }
}

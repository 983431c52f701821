package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder;

import ve0.l_2;
import ve0.p_2;
import je0.h0_2;

/**
 * Renders RestaurantListItemsKt.RestaurantOrderHistoryItem for the captured order. onReorder is
 * passed on without being called here.
 */
public final class OrderHistoryLambda implements p_2 {
    public final RestaurantOrderHistoryOrder order;
    public final l_2 onReorder;
    public final int flags;

    public OrderHistoryLambda(RestaurantOrderHistoryOrder restaurantOrderHistoryOrder,
                              l_2 onReorder, int flags) {
        this.order = restaurantOrderHistoryOrder;
        this.onReorder = onReorder;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // The low bit of flags is forced on before i3_2.b.
        int changed = i3_2.b(this.flags | 1);
        RestaurantListItemsKt.RestaurantOrderHistoryItem(order, onReorder, composer, changed);
        return h0_2.a;
    }
}

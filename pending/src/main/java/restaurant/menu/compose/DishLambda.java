/*
 * Stores the arguments of one DishListItem call and replays them when invoked with a composer,
 * reading the incoming Integer only to unbox it.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.Dish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DishLambda implements Function2 {
    public final Dish dish;
    public final Integer position;
    public final boolean isSelected;
    public final Function1 onClick;
    public final int flags;

    public DishLambda(Dish dish, Integer position, boolean isSelected, Function1 onClick, int flags) {
        this.dish = dish;
        this.position = position;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of the captured flags before they go to i3_2.b; for
        // example, 6 becomes 7.
        int changed = i3_2.b(this.flags | 1);
        RestaurantListItemsKt.DishListItem(dish, position, isSelected, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * A Function0 that binds one Dish to a shared callback, passing the dish to onDish and returning
 * Unit.INSTANCE.
 */
package restaurant.menu.compose;

import com.alvora.tbapp.features.dish.models.Dish;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DishClickAction implements Function0 {
    public final Function1 onDish;
    public final Dish dish;

    public DishClickAction(Function1 onDish, Dish dish) {
        this.onDish = onDish;
        this.dish = dish;
    }

    @Override
    public final Object invoke() {
        // Whatever onDish returns is discarded.
        onDish.invoke(dish);
        return Unit.INSTANCE;
    }
}

package restaurant.menu.compose;

import com.alvora.tbapp.features.dish.models.Dish;

import je0.h0_2;
import ve0.a_2;
import ve0.l_2;

/**
 * Binds one dish to a callback. Every invoke passes that same dish to onDish.
 */
public final class DishClickAction implements a_2 {
    public final l_2 onDish;
    public final Dish dish;

    public DishClickAction(l_2 onDish, Dish dish) {
        this.onDish = onDish;
        this.dish = dish;
    }

    @Override
    public final Object invoke() {
        onDish.invoke(dish);
        return h0_2.a;
    }
}

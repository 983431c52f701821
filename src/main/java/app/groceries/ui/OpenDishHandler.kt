/*
 * Forwards each Dish it is called with to openDish on the RestaurantMenuActions it holds.
 */
package app.groceries.ui

import com.alvora.tbapp.features.dish.models.Dish
import app.groceries.menu.RestaurantMenuActions

class OpenDishHandler(private val actions: RestaurantMenuActions) : Function1<Dish, Unit> {
    override fun invoke(dish: Dish) {
        actions.openDish(dish)
    }
}

/*
 * Acts as a (Dish) -> Unit callback that wraps each tapped dish in an OnDishClicked event and
 * hands it to the sheet controller.
 */
package app.groceries.ui

import app.restaurant.menu.RestaurantMenuEvent
import app.restaurant.menu.viewmodel.NestedScrollHandlingComponent
import com.alvora.tbapp.features.dish.models.Dish

class DishClickHandler(
    val sheetController: NestedScrollHandlingComponent
) : (Dish) -> Unit {
    override fun invoke(dish: Dish) {
        sheetController.onEvent(
            RestaurantMenuEvent.OnDishClicked(
                dish
            )
        )
    }
}

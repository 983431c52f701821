package listeners

import com.alvora.tbapp.features.dish.models.Dish

/** What a cart's dish row reports: one more of the dish, the dish opened to edit it, the dish removed. */
interface DishActionListener {
    fun onDishAdd(dish: Dish)
    fun onDishEdit(dish: Dish)
    fun onDishRemove(dish: Dish)
}

package app.dish3

import app.flowstate.Result2
import app.flowstate.UiResult
import com.alvora.tbapp.features.account.models.assigned.AssignedUserResponse
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishToSubmit

/**
 * Result2 calls return data, while UiResult calls only signal completion.
 * setDishListOnQuantityChange returns nothing, so callers cannot observe its failure.
 */
interface DishDataSource {
    suspend fun syncCart(): Result2<AssignedUserResponse>
    suspend fun updateDish(dishToSubmit: DishToSubmit, dishId: Int): UiResult
    suspend fun removeDish(restaurantId: Int, dishId: Int): UiResult
    suspend fun addDish(dishToSubmit: DishToSubmit, restaurantId: Int): UiResult
    suspend fun setDishList(dishes: List<Dish>): UiResult
    suspend fun getPreFilledDish(dishId: Int, restaurantId: Int): Result2<Dish>
    suspend fun setDishListOnQuantityChange(dishes: List<Dish>)
}

package app.dish3

import com.alvora.tbapp.features.account.models.assigned.AssignedUserResponse
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishToSubmit

/**
 * IResult calls return data, while IResultAsync calls only signal completion.
 * setDishListOnQuantityChange returns nothing, so callers cannot observe its failure.
 */
interface DishDataSource {
    suspend fun syncCart(): IResult<AssignedUserResponse>
    suspend fun updateDish(dish: DishToSubmit, dishIndex: Int): IResultAsync
    suspend fun removeDish(restaurantId: Int, dishId: Int): IResultAsync
    suspend fun addDish(dish: DishToSubmit, dishIndex: Int): IResultAsync
    suspend fun setDishList(dishes: List<Dish>): IResultAsync
    suspend fun getPreFilledDish(dishIndex: Int, resId: Int): IResult<Dish>
    suspend fun setDishListOnQuantityChange(dishes: List<Dish>)
}

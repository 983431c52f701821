package app.dish.usecases

import app.flowstate.Result2
import app.flowstate.UiResult
import com.alvora.tbapp.features.dish.models.Dish

/**
 * Sets the dish list. A successful result carries UiResult.Loading, not the list.
 */
interface DishListOperation {
    suspend fun setDishList(dishList: List<Dish>): Result2<UiResult.Loading>
}

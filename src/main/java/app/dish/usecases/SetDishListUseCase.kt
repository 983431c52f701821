/*
 * Stores a dish list through DishDataSource.setDishList inside runCatchingCompletable, which
 * produces the Result2.
 */
package app.dish.usecases

import app.dish3.DishDataSource
import app.extensions.runCatchingCompletable
import app.flowstate.Result2
import app.flowstate.UiResult
import com.alvora.tbapp.features.dish.models.Dish

class SetDishListUseCase(
    private val repository: DishDataSource
) : DishListOperation {

    override suspend fun setDishList(dishList: List<Dish>): Result2<UiResult.Loading> =
        runCatchingCompletable {
            // Calls the plain setDishList, while SetDishListAdapter calls
            // setDishListOnQuantityChange instead.
            repository.setDishList(dishList)
        }
}

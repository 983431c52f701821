/*
 * Passes a dish list straight to the quantity-change setter of DishDataSource, with no Result2
 * wrapping, so any exception reaches the caller.
 */
package app.dish.usecases

import app.dish3.DishDataSource
import com.alvora.tbapp.features.dish.models.Dish

internal class SetDishListAdapter(
    private val repository: DishDataSource
) : SetDishListOperation {

    override suspend fun setDishList(
        dishes: List<Dish>
    ) {
        repository.setDishListOnQuantityChange(
            dishes = dishes
        )
    }
}

/*
 * Stores a dish list and returns nothing to the caller.
 */
package app.dish.usecases

import com.alvora.tbapp.features.dish.models.Dish

interface SetDishListOperation {
    suspend fun setDishList(
        dishes: List<Dish>
    )
}

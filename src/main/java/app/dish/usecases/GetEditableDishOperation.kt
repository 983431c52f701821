/*
 * Loads one editable dish of a restaurant by id and returns it as a Result2 of Dish.
 */
package app.dish.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.dish.models.Dish

interface GetEditableDishOperation {
    suspend fun getEditableDish(
        dishId: Int,
        restaurantId: Int
    ): Result2<Dish>
}

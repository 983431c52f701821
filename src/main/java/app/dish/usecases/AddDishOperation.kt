/*
 * Submits a new dish for a restaurant; success carries UiResult.Loading rather than data.
 */
package app.dish.usecases

import app.flowstate.Result2
import app.flowstate.UiResult
import com.alvora.tbapp.features.dish.models.DishToSubmit

interface AddDishOperation {
    suspend fun addDish(dishToSubmit: DishToSubmit, restaurantId: Int): Result2<UiResult.Loading>
}

/*
 * Updates an existing dish by id from a submission, and success carries UiResult.Loading rather
 * than data.
 */
package app.dish.usecases

import app.flowstate.Result2
import app.flowstate.UiResult
import com.alvora.tbapp.features.dish.models.DishToSubmit

interface UpdateDishOperation {
    suspend fun updateDish(
        dishToSubmit: DishToSubmit,
        dishId: Int
    ): Result2<UiResult.Loading>
}

/*
 * Removes a dish from a restaurant, and success carries only UiResult.Loading.
 */
package app.dish.usecases

import app.flowstate.Result2
import app.flowstate.UiResult

interface RemoveDishOperation {
    suspend fun removeDish(
        restaurantId: Int,
        dishId: Int
    ): Result2<UiResult.Loading>
}

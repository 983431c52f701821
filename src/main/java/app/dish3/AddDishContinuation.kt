/*
 * Runs the add-dish request on the repository's IO dispatcher, returning whatever
 * addDishUserContinuation returns.
 */
package app.dish3

import com.alvora.tbapp.features.dish.models.DishToSubmit
import kotlinx.coroutines.withContext

internal suspend fun addDishContinuation(repository: DishRepository, dishId: Int, dishToSubmit: DishToSubmit) = withContext(
    repository.dispatchers.io
) { addDishUserContinuation(repository, dishId, dishToSubmit) }

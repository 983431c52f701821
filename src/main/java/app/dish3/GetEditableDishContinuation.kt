/*
 * Fetches the editable dish on the IO dispatcher, then applies toResult after leaving that
 * dispatcher.
 */
package app.dish3

import app.extensions.toResult
import kotlinx.coroutines.withContext

internal suspend fun getEditableDishContinuation(repository: DishRepository, dishId: Int, restaurantId: Int) = withContext(
    repository.dispatchers.io
) { getEditableDishInnerContinuation(repository, dishId, restaurantId) }.toResult()

/*
 * Runs dish removal on the repository's IO dispatcher through removeDishInnerContinuation.
 */
package app.dish3

import kotlinx.coroutines.withContext

internal suspend fun removeDishContinuation(repository: DishRepository, dishId: Int, restaurantId: Int) = withContext(
    repository.dispatchers.io
) { removeDishInnerContinuation(repository, dishId, restaurantId) }

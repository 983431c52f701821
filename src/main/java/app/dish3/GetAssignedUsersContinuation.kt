/*
 * Runs the assigned-users lookup on the repository's IO dispatcher, delegating to
 * getAssignedUsersInnerContinuation.
 */
package app.dish3

import kotlinx.coroutines.withContext

internal suspend fun getAssignedUsersContinuation(repository: DishRepository) = withContext(
    repository.dispatchers.io
) { getAssignedUsersInnerContinuation(repository) }

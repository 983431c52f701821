/*
 * Fetches the users assigned to the current cart, identified by its GUID and the user's encrypted
 * ID, and converts the API response with toResult.
 */
package app.dish3

import app.config3.ParamsProvider
import app.extensions.toResult

internal suspend fun getAssignedUsersInnerContinuation(repository: DishRepository) = run {
            val sessionId = repository.shopperSession.getShoppingCartGuid()
            val user = repository.accountModule.getUser()
            // This is an empty string when no user is signed in.
            val encryptedID = user?.encryptedID ?: ""

            repository.dishApi.getDishAssignedUsers(sessionId, encryptedID, ParamsProvider.defaultParams()).toResult()
        }

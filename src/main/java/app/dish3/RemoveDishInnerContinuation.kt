/*
 * Removes a dish from the current cart. It builds a DishBody with the user's encrypted ID, the
 * cart GUID and the restaurant ID, calls dishApi.removeDish, and converts the response to a
 * completable result.
 */
package app.dish3

import app.extensions.toCompletableResult
import app.flowstate.getOrThrow
import app.language.LanguageSettings
import app.network.ApiResponse
import com.alvora.tbapp.features.dish.models.DishBody

internal suspend fun removeDishInnerContinuation(repository: DishRepository, dishId: Int, restaurantId: Int) = run {
            val user = repository.accountModule.getUser()
            val encryptedID = user?.encryptedID ?: ""
            val shoppingCartGuid = repository.shopperSession.getShoppingCartGuid()
            // Here dishId fills dishIndex by name, unlike the add path, where it is passed
            // positionally.
            val body = DishBody(encryptedID, shoppingCartGuid, resId = restaurantId, dishIndex = dishId)
            val it = repository.dishApi.removeDish(body, "he-IL", LanguageSettings.languageCode)
            
            // After a successful removal the cart is refreshed, then the same result is returned.
            if (it is ApiResponse.Success) {
                // If the refresh fails, getOrThrow throws, so the removal result is not returned.
                repository.shopperSession.updateItems().getOrThrow()
                return@run it.toCompletableResult()
            }
            
            // Non-success responses skip the cart refresh and are converted the same way.
            it.toCompletableResult()
        }

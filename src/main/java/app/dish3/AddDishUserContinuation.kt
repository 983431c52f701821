/*
 * Adds a dish to the current cart. It sends the user's encrypted ID, the cart GUID, the dish ID
 * and the dish to submit through dishApi.addDish, then converts the response to a completable
 * result. It does not switch dispatcher itself, so callers wrap it in withContext.
 */
package app.dish3

import app.extensions.toCompletableResult
import app.flowstate.getOrThrow
import app.language.LanguageSettings
import app.network.ApiResponse
import com.alvora.tbapp.features.dish.models.DishBody
import com.alvora.tbapp.features.dish.models.DishToSubmit

internal suspend fun addDishUserContinuation(repository: DishRepository, dishId: Int, dishToSubmit: DishToSubmit) = run {
            val user = repository.accountModule.getUser()
            // With no signed-in user, the encrypted ID falls back to an empty string rather than
            // failing.
            val encryptedID = user?.encryptedID ?: ""
            val shoppingCartGuid = repository.shopperSession.getShoppingCartGuid()
            val body = DishBody(encryptedID, shoppingCartGuid, dishId, dishToSubmit)
            val it = repository.dishApi.addDish(body, "he-IL", LanguageSettings.languageCode)
            // After a successful add, the cart is refreshed before returning, so local cart state
            // matches the server.
            if (it is ApiResponse.Success) {
                // getOrThrow makes a failed cart refresh throw, so the add result is then never
                // returned.
                repository.shopperSession.updateItems().getOrThrow()
            }
            return@run it.toCompletableResult()
        }

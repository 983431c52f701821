package app.dish3

import app.extensions.toCompletable
import app.flowstate.getOrThrow
import app.language.LanguageSettings
import com.alvora.tbapp.features.dish.models.DishBody

internal suspend fun removeDishInnerContinuation(repository: DishRepository, dishId: Int, restaurantId: Int) = run {
            val user = repository.accountModule.getUser()
            val encryptedID = user?.getEncryptedID() ?: ""
            val shoppingCartGuid = repository.shopperSession.getShoppingCartGuid()
            // Unlike adding, removal sends a restaurantId and no submitted dish.
            val body = DishBody(encryptedID, shoppingCartGuid, dishId, restaurantId = restaurantId)
            val it = repository.dishApi.removeDish(body, "he-IL", LanguageSettings.languageCode)
            
            // After a failed removal the cart is refreshed, then the same failure is returned.
            if (it.isFailure()) {
                repository.shopperSession.refreshCart().getOrThrow()
                return@run it.toCompletable()
            }
            
            it.toCompletable()
        }

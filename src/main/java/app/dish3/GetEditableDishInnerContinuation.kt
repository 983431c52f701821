/*
 * Requests a pre-filled dish for editing by dish and restaurant ID, for the current cart GUID and
 * the user's encrypted ID. It returns the raw API response unconverted.
 */
package app.dish3

import app.language.LanguageSettings

internal suspend fun getEditableDishInnerContinuation(repository: DishRepository, dishId: Int, restaurantId: Int) = run {
            val sessionId = repository.shopperSession.getShoppingCartGuid()
            val user = repository.accountModule.getUser()
            val encryptedID = user?.encryptedID ?: ""
            // The brand and locale arguments are fixed literals, and only the last language code
            // comes from LanguageSettings.
            return@run repository.dishApi.getPreFilledDish(dishId, restaurantId, sessionId, encryptedID, "ExampleBrand", "ExampleBrand", "he-IL", LanguageSettings.languageCode)
        }

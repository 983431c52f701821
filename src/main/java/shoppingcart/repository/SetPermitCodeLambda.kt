/*
 * Sends a permit code for the current cart on the IO dispatcher, pairing it with the cart's guid
 * in a DrataNiaBody, and maps the answer to a UiResult.
 */
package shoppingcart.repository

import com.alvora.tbapp.features.shoppingcart.modules.ShoppingCartRepository
import app.extensions.toCompletableError
import app.flowstate.UiResult
import app.language.LanguageSettings
import com.alvora.tbapp.features.shoppingcart.models.data.DrataNiaBody
import kotlinx.coroutines.withContext

internal suspend fun ShoppingCartRepository.setPermitCode(body: String): UiResult {
    // The backend's answer says whether it took the code; a refused code fails with the answer's error.
    val response = withContext(dispatchers.io) {
        remoteDataSource.setPermitCodeInShoppingCart(
            culture = "he-IL",
            uiCulture = LanguageSettings.languageCode,
            body = DrataNiaBody(
                permitCode = body,
                shoppingCartGuid = shoppingCart.shoppingCartGuid
            )
        )
    }

    // A failed answer carries no payload here, only its error, which is turned into the returned
    // result.
    return if (response.success) UiResult.Success else response.error.toCompletableError()
}

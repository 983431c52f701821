package shoppingcart.repository

import com.alvora.tbapp.features.shoppingcart.modules.ShoppingCartRepository
import app.flowstate.UiResult
import app.language.LanguageSettings
import com.alvora.tbapp.features.shoppingcart.models.data.DrataNiaBody
import kotlinx.coroutines.withContext

internal suspend fun ShoppingCartRepository.setPermitCode(body: String): UiResult {
    // The response is never inspected; unless the call throws, this returns Loading whatever the
    // outcome.
    withContext(dispatchers.io) {
        remoteDataSource.setPermitCodeInShoppingCart(
            culture = "he-IL",
            uiCulture = LanguageSettings.languageCode,
            body = DrataNiaBody(
                permitCode = body,
                shoppingCartGuid = shoppingCart.shoppingCartGuid
            )
        )
    }

    return UiResult.Loading
}

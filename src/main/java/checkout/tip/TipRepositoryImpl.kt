/*
 * Sends the chosen tip to the tip service, then refreshes the shopping cart items. The user
 * lookup, the cart GUID read and the network call all run inside one withContext block on the io
 * dispatcher. The success check and the cart refresh run after that block returns.
 */
package checkout.tip

import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.order.pre.checkout.tip.models.TipBody
import coroutines.CoroutineDispatchers
import app.extensions.runCompletable
import app.flowstate.ApiError
import app.flowstate.CompletableState
import app.flowstate.UiResult
import app.flowstate.getOrThrow
import app.flowstate.toCompletable
import app.flowstate.toCompletableState
import kotlinx.coroutines.withContext
import app.language.LanguageSettings
import shoppingcart.repository.ShoppingCartRepositoryApi
import app.tip.api.TipService

class TipRepositoryImpl(
    private val tipApi: TipService,
    private val tipCache: ShoppingCartRepositoryApi,
    private val userProvider: UserDataSource,
    private val contextProvider: CoroutineDispatchers
) : TipRepository {

    override suspend fun setTip(amount: Double, tipId: Int): CompletableState {
        return runCompletable {
            val response = withContext(contextProvider.io) {
                val user = userProvider.getUser()
                // When there is no user, an empty string is sent in place of the encrypted ID.
                val encryptedID = user?.encryptedID ?: ""
                val cartGuid = tipCache.getShoppingCartGuid()

                tipApi.setTip(
                    "he-IL",
                    LanguageSettings.languageCode,
                    TipBody(amount, tipId, encryptedID, cartGuid)
                )
            }
            // On failure this returns early from the runCompletable block with a GeneralError
            // carrying the server's description, which may be null, so the cart is not refreshed.
            if (!response.success) {
                return@runCompletable UiResult.Failed(
                    ApiError.GeneralError(response.error?.description)
                )
            }
            // Reached only after a successful response; the result of the cart item refresh is
            // unwrapped with getOrThrow and turned into the completable state.
            tipCache.updateItems().getOrThrow().toCompletableState()
        }.toCompletable()
    }
}

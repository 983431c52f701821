/*
 * Fetches one user's money card list: invoke calls the repository's api with the user's encrypted
 * ID, or an empty token when it is null, plus default params.
 */
package app.moneycard

import com.alvora.tbapp.features.account.models.User
import app.config3.ParamsProvider
import app.network.ApiResponse

class UpdateMoneyCardsResponseContinuation(
    private val repository: MoneyCardServiceImpl,
    private val user: User
) {

     suspend fun invoke(): ApiResponse<*, *> {
        return repository.api.getUserMoneycardList(
            userToken = user.encryptedID.orEmpty(),
            params = ParamsProvider.defaultParams()
        )
    }
}

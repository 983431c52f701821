package app.moneycard

import app.errors.RequestException
import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import com.alvora.tbapp.features.cards.moneycard.models.OTLResponse
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody

/**
 * All calls suspend. Activation and card requests throw on failure; the OTL and delete calls
 * return the API response, so callers must handle its Error.
 */
interface MoneyCardRepositoryApi {
    suspend fun activateMoneyCard(cardId: String, code: String): Any?

    @Throws(RequestException::class)
    suspend fun fetchMoneyCards(): List<MoneyCard>

    @Throws(RequestException::class)
    suspend fun requestMoneyCard(cardId: String?, addressId: String, state: RequestCardState?): Any?

    suspend fun submitOtlRule(rule: OTLRuleBody): ApiResponse<Boolean, ErrorBody>

    suspend fun deleteUserMoneyCard(cardId: String?, cardDeletionCode: String?): ApiResponse<Boolean, ErrorBody>

    @Throws(RequestException::class)
    suspend fun getOTlRule(cardId: String?): ApiResponse<OTLResponse, ErrorBody>
}

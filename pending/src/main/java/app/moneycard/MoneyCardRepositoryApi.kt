package app.moneycard

import app.errors.RequestException
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody

/**
 * All calls suspend and return an untyped nullable result, so callers must null-check and cast it.
 */
interface MoneyCardRepositoryApi {
    suspend fun activateMoneyCard(cardId: String, code: String): Any?

    @Throws(RequestException::class)
    suspend fun fetchMoneyCards(): List<MoneyCard>

    @Throws(RequestException::class)
    suspend fun requestMoneyCard(cardId: String, otp: String, state: RequestCardState): Any?

    suspend fun submitOtlRule(body: OTLRuleBody): Any?

    suspend fun deleteUserMoneyCard(cardId: String, cardDeletionCode: String): Any?

    @Throws(RequestException::class)
    suspend fun getOTlRule(cardId: String): Any?
}

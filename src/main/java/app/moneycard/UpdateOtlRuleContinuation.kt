/*
 * Holds an OTL rule body and hands it to the repository's submitOtlRule when invoked.
 */
package app.moneycard

import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody
import app.network.ApiResponse

class UpdateOtlRuleContinuation(
    private val repository: MoneyCardServiceImpl,
) {
    /**
     * Must be set before invoke runs, because requireNotNull throws IllegalArgumentException while
     * it is still null.
     */
    var body: OTLRuleBody? = null

    // Resumes the repository's rule update.
    suspend operator fun invoke(): ApiResponse<*, *> = repository.submitOtlRule(requireNotNull(body))
}

/*
 * Sends one OTL rule change for a user and retries once if it gets an error. invoke picks the
 * upsert or disable endpoint from body.ruleActive and returns the first response that is not an
 * error. Otherwise it pauses before a final attempt, whose result is returned as is.
 */
package app.moneycard

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.cards.moneycard.models.DisableRuleBody
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody
import app.config3.ParamsProvider
import kotlinx.coroutines.delay

class UpdateOtlRuleSuspendContinuation(
    private val body: OTLRuleBody,
    private val repository: MoneyCardServiceImpl,
    private val user: User
) {

    suspend operator fun invoke(): ApiResponse<Boolean, ErrorBody> {
        // With times = 1 the loop runs once, so at most two requests are made, 100 ms apart.
        val times = 1
        val initialDelay = 100L
        val maxDelay = 1000L
        val factor = 2.0
        var currentDelay = initialDelay

        // Retries failed requests with exponential backoff, then makes a final attempt.
        repeat(times) {
            val response = if (body.ruleActive) {
                repository.api.updateOrInsertOtlRule(
                    body = body,
                    userToken = user.encryptedID.orEmpty(),
                    params = ParamsProvider.defaultParams()
                )
            } else {
                repository.api.disableOtlRule(
                    body = DisableRuleBody(body.ruleID, user.encryptedID.orEmpty()),
                    params = ParamsProvider.defaultParams()
                )
            }

            // Any response that is not an error returns at once and skips the pause.
            if (response !is ApiResponse.Error) {
                return response
            }

            delay(currentDelay)
            // Doubling is capped at maxDelay, so 800 would become 1000 rather than 1600.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }

        // This result is returned even if it is an Error.
        return if (body.ruleActive) {
            repository.api.updateOrInsertOtlRule(
                body = body,
                userToken = user.encryptedID.orEmpty(),
                params = ParamsProvider.defaultParams()
            )
        } else {
            repository.api.disableOtlRule(
                body = DisableRuleBody(body.ruleID, user.encryptedID.orEmpty()),
                params = ParamsProvider.defaultParams()
            )
        }
    }
}

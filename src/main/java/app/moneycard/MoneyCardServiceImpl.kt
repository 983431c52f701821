/*
 * Implements the money card repository by reading the current user from the user data source on
 * the IO dispatcher, then calling the money card API on the default dispatcher with that user's
 * encrypted ID and the default params. Every method throws ConfigException when no user is
 * available, before any API call is made. Card fetching decorates each returned card with a holder
 * name and limitation flags. Activating and requesting a card throw on API failure and then run
 * holder ID assignment, whose errors are only logged. OTL rule and delete calls hand the raw
 * ApiResponse back to the caller instead of throwing.
 */
package app.moneycard

import app.config3.ParamsProvider
import coroutines.CoroutineDispatchers
import app.errors5.ConfigException
import app.lifecycle.CrashReporter
import app.network.ApiResponse
import cards.moneycard.api.MoneyCardApi
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import com.alvora.tbapp.features.cards.moneycard.models.ActivateMoneyCardBody
import com.alvora.tbapp.features.cards.moneycard.models.DeleteMoneyCardBody
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardLimitation
import com.alvora.tbapp.features.cards.moneycard.models.OTLResponse
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody
import com.alvora.tbapp.features.cards.moneycard.models.RequestMoneyCardBody
import com.alvora.network.models.error.ErrorBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class MoneyCardServiceImpl(
    val api: MoneyCardApi,
    val userRepository: UserDataSource,
    val dispatchers: CoroutineDispatchers
) : MoneyCardRepositoryApi {

    /**
     * Returns the API's card list after mutating each card in place, and throws the response error
     * on failure. A null encryptedID is sent as an empty string.
     */
    override suspend fun fetchMoneyCards(): List<MoneyCard> {
        val user = withContext(dispatchers.io) {
            userRepository.user
        } ?: throw ConfigException()

        val bodyResult = withContext(dispatchers.default) {
            api.getUserMoneycardList(user.encryptedID.orEmpty(), ParamsProvider.defaultParams())
        }

        return when (bodyResult) {
            is ApiResponse.Success -> {
                val body = bodyResult.value
                body.moneyCards.forEach { card ->

                    val name = card.cardName.ifEmpty {
                        with(user) { "$firstName $lastName" }
                    }

                    card.holderName = name

                    // Limitations accumulate, so one card can collect several flags. For example,
                    // a government user whose card disallows new requests ends up with
                    // CARD_REQUEST and then GOV appended to its existing limitations.
                    if (card.enableNewCardRequest.not()) {
                        card.limitations = card.limitations +
                            MoneyCardLimitation.CARD_REQUEST

                    }

                    if (user.govUser) {
                        card.limitations = card.limitations +
                            MoneyCardLimitation.GOV

                    }

                    // The feature flag is matched by its string value against the user's enabled
                    // feature values.
                    if (user.enabledFeatures.contains(
                            UserEnabledFeatures.DISABLE_OTL_MANAGEMENT.value
                        )
                    ) {
                        card.limitations = card.limitations + MoneyCardLimitation.DISABLE_OTL_MANAGEMENT
                    }
                }
                // The same list object the API returned is handed back, with the changes above
                // already applied.
                body.moneyCards
            }
            is ApiResponse.Error -> throw bodyResult.error
        }
    }

    override suspend fun activateMoneyCard(cardId: String, code: String) {
        val user = withContext(dispatchers.io) {
            userRepository.user
        } ?: throw ConfigException()

        val value = withContext(dispatchers.default) {
            api.activateMoneyCard(
                ActivateMoneyCardBody(user.encryptedID.orEmpty(), cardId, code),
                ParamsProvider.defaultParams()
            )
        }

        when (value) {
            is ApiResponse.Success -> {
                val result = value.value
                if (result.success.not()) {
                    // A response can be a transport success yet report failure. In that case the
                    // first listed error is thrown, or a plain Exception when the errors list is
                    // empty.
                    throw result.errors.getOrNull(0) ?: Exception()
                }
            }
            is ApiResponse.Error -> throw value.error
        }

        // Failures while assigning holder IDs are only reported.
        try {
            // Activation has already succeeded on the server at this point, so a failure here must
            // not turn the call into a failure.
            assignHolderIds()
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of being logged as a
            // crash.
            throw e
        } catch (e: Exception) {
            CrashReporter.logException(null, e)
        }
    }

    override suspend fun requestMoneyCard(cardId: String?, addressId: String, state: RequestCardState?) {
        val user = withContext(dispatchers.io) {
            userRepository.user
        } ?: throw ConfigException()

        val body = RequestMoneyCardBody(
            cardId.orEmpty(), addressId, user.encryptedID.orEmpty()
        )

        // A card replaced for a reason (stolen, defected) deletes the old one; otherwise a new
        // card is created next to it.
        val value = withContext(dispatchers.default) {
            // A null state selects plain creation. Any non-null state, whatever its value, goes
            // through the delete-and-create endpoint.
            if (state == null) {
                api.createNewMoneycardForUser(body, ParamsProvider.defaultParams())
            } else {
                api.deleteUserMoneycardAndCreateNew(body, ParamsProvider.defaultParams())
            }
        }

        // The cast holds because the exhaustive when in fetchMoneyCards shows Success and Error
        // are the only response types.
        if (value !is ApiResponse.Success) {
            throw (value as ApiResponse.Error).error
        }

        try {
            // Holder ID assignment errors are logged so that a card request the server accepted
            // still returns normally.
            assignHolderIds()
        } catch (e: Exception) {
            CrashReporter.logException(null, e)
        }
    }

    /**
     * A null cardId is sent as an empty string. Errors come back inside the response rather than
     * being thrown.
     */
    override suspend fun getOTlRule(cardId: String?): ApiResponse<OTLResponse, ErrorBody> {
        val user = withContext(dispatchers.io) {
            userRepository.user
        } ?: throw ConfigException()

        return withContext(dispatchers.default) {
            api.getOverTheLimitRule(cardId.orEmpty(), user.encryptedID.orEmpty(), ParamsProvider.defaultParams())
        }
    }

    override suspend fun submitOtlRule(rule: OTLRuleBody): ApiResponse<Boolean, ErrorBody> {
        val user = withContext(dispatchers.io) {
            userRepository.user
        } ?: throw ConfigException()

        // The OTL update runs on the default dispatcher, given the rule, this service and the
        // loaded user, and its result is returned directly.
        return withContext(dispatchers.default) { UpdateOtlRuleSuspendContinuation(rule, this@MoneyCardServiceImpl, user)() }
    }

    override suspend fun deleteUserMoneyCard(cardId: String?, deleteCode: String?): ApiResponse<Boolean, ErrorBody> {
        val user = withContext(dispatchers.io) {
            userRepository.user
        } ?: throw ConfigException()

        return withContext(dispatchers.default) {
            api.deleteUserMoneycard(
                DeleteMoneyCardBody(cardId.orEmpty(), deleteCode.orEmpty(), user.encryptedID.orEmpty()),
                ParamsProvider.defaultParams()
            )
        }
    }

    /**
     * Fetches the card list again and stamps each returned card's holderId with the user's userId
     * as a string. It throws the API error on failure, which its callers catch and log.
     */
    suspend fun assignHolderIds() {
        val user = withContext(dispatchers.io) {
            userRepository.user
        } ?: throw ConfigException()

        val result = withContext(dispatchers.default) {
            api.getUserMoneycardList(user.encryptedID.orEmpty(), ParamsProvider.defaultParams())
        }

        when (result) {
            is ApiResponse.Success -> {
                result.value.moneyCards.forEach {
                    it.holderId = user.userId.toString()
                }
            }
            is ApiResponse.Error -> {
                throw result.error
            }
        }

    }
}

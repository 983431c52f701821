/*
 * Finishes a login by saving the user, calling the session service, and then fetching money cards
 * and registering for push at the same time. The first two steps run in order on the io
 * dispatcher. The cards fetch and push registration run as children on the default dispatcher
 * inside one coroutineScope, so the scope waits for both before success is returned. A failed card
 * fetch still saves an empty card list, and a push failure is logged and yields false, so neither
 * one fails the login. Any other exception is logged and returned as Result2.Failed carrying the
 * exception message.
 */
package app.login.usecase

import app.account.CardsRepository
import app.account.SessionService
import app.account.UserSessionManager
import app.coroutines.CoroutineDispatchers
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.logging2.Logger2
import app.moneycards.MoneyCardsService
import app.push.PushRegistrationService
import com.alvora.tbapp.features.account.models.User
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class CompleteLoginUseCase(
    private val loginService: UserSessionManager,
    private val sessionService: SessionService,
    private val moneyCardsService: MoneyCardsService,
    private val cardsRepository: CardsRepository,
    private val pushService: PushRegistrationService,
    private val dispatchers: CoroutineDispatchers,
) : CompleteLoginContract {
    override suspend fun invoke(user: User): Result2<User> = withContext(dispatchers.io) {
        try {
            // 1. Save user
            loginService.saveUser(user, false)

            // 2. Assign user session
            sessionService()

            // 3. Fetch money cards and register for push in parallel
            coroutineScope {
                val moneyCardsDeferred = async(dispatchers.default) {
                    moneyCardsService.fetchMoneyCards()
                }
                val pushDeferred = async(dispatchers.default) {
                    // The exception is caught inside the async block so a push failure cannot
                    // cancel the sibling card fetch or the whole scope.
                    try {
                        val result = pushService.register(user)
                        Logger2.logDebug("Push registration completed. result: $result")
                        result
                    } catch (e: Exception) {
                        Logger2.logException(e, "Push registration failed")
                        false
                    }
                }
                // Wait for card results
                when (val moneyCardsResult = moneyCardsDeferred.await()) {
                    is Result2.Success -> {
                        cardsRepository.save(user, moneyCardsResult.data)
                    }

                    is Result2.Failed -> {
                        // Continue flow even if cards fetch fails
                        Logger2.logErrorMessage("Failed to fetch money cards: ${moneyCardsResult.cause}")
                        cardsRepository.save(user, emptyList())
                    }
                }

                // The push result is discarded. Awaiting it only makes the order explicit, since
                // the scope would wait for this child anyway.
                pushDeferred.await()
            }

            Result2.Success(user)

        } catch (e: Exception) {
            Logger2.logException(e, "CompleteLoginUseCase failed")
            Result2.Failed(ErrorCause(e.message))
        }
    }
}

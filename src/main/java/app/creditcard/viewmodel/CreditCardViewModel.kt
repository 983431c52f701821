/*
 * Manages a user's saved credit cards: it loads them, deletes them and adds new ones, passing 3-D
 * Secure data on to the insertion step when there is any. Each public method launches a coroutine
 * in viewModelScope and does its network work on the io dispatcher. Results come back through
 * LiveData: resultEvent for the add, update and edit outcomes, errorState for list and delete
 * failures, and the creditCards tracked list for the cards themselves. The add, update and edit
 * paths all end in startAddCreditCard, which launches an InsertCreditCardCoroutine built from this
 * view model and the chosen params. Caught errors go to CrashReporter before they are posted.
 */
package app.creditcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.CreditCardTracking
import app.config3.ParamsProvider
import app.coroutines.CoroutineDispatchers
import app.creditcard.insertion.CreditCardSubmitter
import app.creditcard.validation.CreditCardValidator
import app.flowstate.ErrorEvent
import app.flowstate.Event
import app.flowstate.Result2
import app.flowstate.copyInto
import app.flowstate.isSuccess
import app.history.ListAction.ReplaceAll
import app.history.StateLiveData
import app.history.TrackedList
import app.lifecycle.CrashReporter
import app.payment.PaymentResult
import app.payment.PaymentResult.ResultFailure
import app.payment.PaymentResult.ResultIdle
import app.payment.PaymentResult.ResultSuccess
import app.payment.PaymentResult.ResultValid
import app.payment.ThreeDSecureParams
import app.payment2.PaymentService
import app.payments.usecases.PaymentLookup
import app.savedstate.isCreditCardPayment
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.account.modules.UserRepository.UserType.CORPORATE_USER
import com.alvora.tbapp.features.cards.creditcard.CreditCardRequestBody
import com.alvora.tbapp.features.payments.models.Payment
import io.card.payment.CreditCard
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shoppingcart.repository.ShoppingCartRepositoryApi

class CreditCardViewModel(
    private val cardRepository: PaymentService,
    private val sessionTokenProvider: ShoppingCartRepositoryApi,
    internal val paymentRouter: CreditCardSubmitter,
    private val creditCardService: CreditCardValidator,
    private val userRepository: UserDataSource,
    internal val analytics: PaymentLookup,
    internal val dispatchers: CoroutineDispatchers,
    internal val clickTracker: CreditCardTracking
) : CreditCardViewModel2() {
    override val resultEvent = MutableLiveData<Event<PaymentResult>>()
    val creditCards = TrackedList<Payment>()
    /**
     * This exposes creditCards under the base type's name, so both names refer to one list and any
     * change made through either one shows in both.
     */
    override val repository: TrackedList<Payment> get() = creditCards
    override val cardsState = StateLiveData<Payment>()
    override val errorState = MutableLiveData<Event<Throwable>>()
    /**
     * This hands out errorState as read-only LiveData, so its observers get exactly the events
     * that refreshCards and removePayment post.
     */
    override val paymentSource: LiveData<Event<Throwable>> get() = errorState
    override val loadingState = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            val user = userRepository.getUser()
            // A missing user leaves loading off. Otherwise loading is on only when the user's
            // enabled features lack ADD_CARD_3DS.
            loadingState.value = user?.let { !it.enabledFeatures.contains(UserEnabledFeatures.ADD_CARD_3DS.value) } ?: false
        }
    }

    override fun insertCreditCard(creditCard: CreditCard) {
        viewModelScope.launch {
            // With no user the coroutine ends here, so nothing is inserted and no result event is
            // posted.
            val user = userRepository.getUser() ?: return@launch
            val fullName = "${user.firstName} ${user.lastName}"
            val userType = userRepository.getUserType()
            // Only non-corporate users with the ADD_CARD_3DS feature take the fingerprint step
            // first. Everyone else is inserted at once with no 3-D Secure params and visible left
            // at true.
            val insertCard = userType != CORPORATE_USER && user.enabledFeatures.contains(UserEnabledFeatures.ADD_CARD_3DS.value)

            if (insertCard) {
                withContext(dispatchers.io) {
                    try {
                        val validateFingerprintResult = creditCardService.addCard(fullName, creditCard)
                        // ResultIdle inserts with no params and ResultValid inserts with its own
                        // params, both with visible false. Any other result skips insertion but is
                        // still posted below.
                        if (validateFingerprintResult == ResultIdle) {
                            startAddCreditCard(creditCard, null, false)
                        } else if (validateFingerprintResult is ResultValid) {
                            startAddCreditCard(creditCard, validateFingerprintResult.params, false)
                        }
                        // startAddCreditCard only launches the insertion and does not wait for it,
                        // so observers can get this event before the card is inserted. postValue
                        // is used because this runs on the io dispatcher.
                        resultEvent.postValue(Event(validateFingerprintResult))
                    } catch (error: Exception) {
                        CrashReporter.report(null, error)
                        resultEvent.postValue(Event(ResultFailure(error)))
                    }
                }
            } else startAddCreditCard(creditCard, null)
        }
    }

    override fun refreshCards() {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                try {
                    val sessionToken = sessionTokenProvider.getShoppingCartGuid()
                    val params = ParamsProvider.defaultParams()
                    val payments = cardRepository.getPaymentList(sessionToken, params)
                    // Only payments that pass isCreditCardPayment are kept. For example, a list
                    // with two cards and one other payment type leaves two items.
                    val items = payments.filter(Payment::isCreditCardPayment)
                    withContext(dispatchers.main) { // the list is a LiveData: mutated on the main thread only
                    // The list is cleared and refilled before the ReplaceAll action is recorded,
                    // and that action carries the same filtered items. If the fetch throws, none
                    // of these steps run and the old list stays as it was.
                    creditCards.clear()
                    creditCards.addAll(items)
                    creditCards.recordAction(ReplaceAll(items))
                    }
                } catch (e: ErrorResponse) {
                    CrashReporter.report(null, e)
                    errorState.postValue(ErrorEvent(e))
                } catch (e: Exception) {
                    CrashReporter.report(null, e)
                    errorState.postValue(ErrorEvent(e))
                }
            }
        }
    }

    override fun removePayment(payment: Payment) {
        viewModelScope.launch {
            val user = userRepository.getUser() ?: return@launch
            val sessionToken = sessionTokenProvider.getShoppingCartGuid()
            // A null encryptedID is sent as an empty string.
            val request = CreditCardRequestBody(payment.cardId, user.encryptedID ?: "", sessionToken)
            withContext(dispatchers.io) {
                try {
                    cardRepository.deleteCreditCard(request)
                    // The card leaves the list only after deleteCreditCard returns without
                    // throwing. On any failure the list keeps it.
                    withContext(dispatchers.main) { creditCards.remove(payment) }
                } catch (io: IOException) {
                    CrashReporter.report(null, io)
                    errorState.postValue(ErrorEvent(io))
                } catch (e: ErrorResponse) {
                    CrashReporter.report(null, e)
                    errorState.postValue(ErrorEvent(e))
                } catch (e: Exception) {
                    CrashReporter.report(null, e)
                    errorState.postValue(ErrorEvent(e))
                }
            }
        }
    }

    override fun sendAddCreditCardClickedEvent(screenSource: String) {
        // No error handling is done here, so an exception from the tracker ends this coroutine.
        viewModelScope.launch { clickTracker.trackAddCreditCardClick(screenSource) }
    }

    override fun updateCard(redirectId: String, cardId: String, creditCard: CreditCard) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                try {
                    // This is shaped like the feature-gated path of insertCreditCard, but it
                    // checks the fingerprint by redirectId and cardId and skips the user lookup
                    // and the feature check.
                    val validateFingerprintResult = creditCardService.validateFingerprint(redirectId, cardId, creditCard)
                    if (validateFingerprintResult == ResultIdle) {
                        startAddCreditCard(creditCard, null, false)
                    } else if (validateFingerprintResult is ResultValid) {
                        startAddCreditCard(creditCard, validateFingerprintResult.params, false)
                    }
                    resultEvent.postValue(Event(validateFingerprintResult))
                } catch (error: Exception) {
                    CrashReporter.report(null, error)
                    resultEvent.postValue(Event(ResultFailure(error)))
                }
            }
        }
    }

    override fun editCard(redirectId: String, creditCard: CreditCard) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                // There is no try/catch here, so an exception from getRedirectParams ends the
                // coroutine and posts no result event.
                val redirectPaymentParams = creditCardService.getRedirectParams(redirectId)
                if (redirectPaymentParams.isSuccess()) {
                    // Success is posted before the insertion is launched. The cast below needs the
                    // Success data to be a ThreeDSecureParams, or it throws.
                    resultEvent.postValue(Event(ResultSuccess(creditCard)))
                    startAddCreditCard(
                        creditCard,
                        (redirectPaymentParams as Result2.Success<*>).data as ThreeDSecureParams,
                        false
                    )
                } else {
                    // The failure carries a fixed message, not the error details from
                    // redirectPaymentParams.
                    resultEvent.postValue(Event(ResultFailure(Throwable("Fail"))))
                }
            }
        }
    }

    private fun startAddCreditCard(
        creditCard: CreditCard,
        params: ThreeDSecureParams?,
        visible: Boolean = true
    ) {
        // The InsertCreditCardCoroutine instance is passed as the launch block, so it serves as
        // the suspend CoroutineScope.() -> Unit that launch runs. It gets this view model along
        // with the card, params and visible.
        viewModelScope.launch(block = InsertCreditCardCoroutine(this@CreditCardViewModel, creditCard, params, visible))
    }
}

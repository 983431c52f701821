/*
 * Drives card activation. Screen actions enter through handleIntent, which either updates a single
 * state flow or starts coroutines that send navigation and snackbar effects over a buffered
 * channel. SetInitialState should run first, because it stores the activation code, flow flags and
 * source that Retry and ResetState read later. Retry submits the 16-digit number on the IO
 * dispatcher, then either routes by those flags or reports the failure and clears loading.
 */
package app.moneycard.activation

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.lifecycle.CrashReporter
import app.moneycard3.UpdateMoneyCardPort
import app.tracking.AnalyticsDispatcher
import androidx.lifecycle.viewModelScope
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moneycard.ActivateMoneyCardUiState
import moneycard.MoneyCardAction
import moneycard.MoneyCardEffect

class ActivateMoneyCardViewModel(
private val repository: UpdateMoneyCardPort,
) : ActivateMoneyCardBaseViewModel() {

    /**
     * This is the single source of screen state, and every change goes through update so that
     * concurrent copies don't overwrite each other.
     */
    private val uiStateFlow = MutableStateFlow(ActivateMoneyCardUiState())
    override val uiState: StateFlow<ActivateMoneyCardUiState> = uiStateFlow.asStateFlow()

    /**
     * The buffered channel queues effects sent before the screen collects, and receiveAsFlow hands
     * each effect to only one collector.
     */
    private val effectChannel = Channel<MoneyCardEffect>(Channel.BUFFERED)
    override val effects: Flow<MoneyCardEffect> = effectChannel.receiveAsFlow()

    /**
     * This is filled from SetInitialState's cardType and passed as the second argument to update,
     * so it stays empty if Retry comes first.
     */
    private var activationCode: String = ""
    private var userActivationProcess: Boolean = false
    private var updatePasswordNeeded: Boolean = false
    private var source: String? = null

    override fun handleIntent(intent: MoneyCardAction) {
        when (intent) {
            is MoneyCardAction.CardNumberChanged -> {
                // Non-digits are stripped before truncation, so "1234 5678 9012 3456 99" keeps 16
                // digits and enables submit, while fifteen digits leave it disabled.
                val digitsOnly = intent.cardNumber.filter { it.isDigit() }
                    .take(16)

                uiStateFlow.update { it.copy(cardNumber = digitsOnly, isSubmitButtonEnabled = digitsOnly.length == 16) }
            }

            is MoneyCardAction.Retry -> {
                val cardNumber = uiStateFlow.value.cardNumber
                // The guard repeats the button rule, so a Retry with fewer than 16 digits does
                // nothing, not even the analytics event.
                if (cardNumber.length == 16) {
                    uiStateFlow.update { it.copy(isLoading = true) }
                    AnalyticsDispatcher.dispatch(AnalyticsEvent(FirebaseEventName.HAS_CLICKED_ADD_IN_10BIS_CARD_ACTIVATION.eventName, arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
                    viewModelScope.launch {
                        try {
                            // Only the repository call runs on IO, and the state and effect
                            // updates resume on the view model's scope.
                            withContext(Dispatchers.IO) {
                                repository.update(cardNumber, activationCode)
                            }
                            uiStateFlow.update { it.copy(isLoading = false) }
                            emitResult()
                        } catch (e: ErrorResponse) {
                            CrashReporter.indicateError(null, e)
                            emitError(e)
                        } catch (e: IOException) {
                            CrashReporter.indicateError(null, e)
                            emitError(e)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            CrashReporter.indicateError(null, e)
                            emitError(e)
                        }
                    }
                }
            }

            is MoneyCardAction.ResetState -> {
                // This sends the same routing as a successful submit without calling the
                // repository, and the launch is needed because send suspends.
                viewModelScope.launch {
                    if (userActivationProcess) {
                        if (updatePasswordNeeded) effectChannel.send(MoneyCardEffect.NavigateToUpdatePassword(source))
                        else effectChannel.send(MoneyCardEffect.NavigateToAccountUpdateSuccess(source))
                    } else {
                        effectChannel.send(MoneyCardEffect.FinishWithSuccess())
                    }
                }
            }

            is MoneyCardAction.SetInitialState -> {
                userActivationProcess = intent.userActivationProcess
                updatePasswordNeeded = intent.updatePasswordNeeded
                activationCode = intent.cardType
                source = intent.source
                uiStateFlow.update { it.copy(showNotNowButton = userActivationProcess) }
                AnalyticsDispatcher.dispatch(AnalyticsEvent(FirebaseEventName.HAS_VIEW_10BIS_CARD_ACTIVATION.eventName, arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
            }
        }
    }

    private suspend fun emitError(e: Throwable) {
        uiStateFlow.update { it.copy(isLoading = false) }
        // A server-supplied description takes priority; otherwise an IOException maps to the
        // no-connection text and anything else to the general message.
        val errorDescription = (e as? ErrorResponse)?.description
        if (errorDescription != null) {
            effectChannel.send(MoneyCardEffect.ShowSnackbarWithMessage(errorDescription))
        } else {
            val messageRes = if (e is IOException) {
                R.string.error_no_internet_connection
            } else {
                R.string.error_message_general
            }
            effectChannel.send(MoneyCardEffect.ShowSnackbar(messageRes))
        }
    }

    /**
     * Inside the activation flow the route depends on updatePasswordNeeded and carries source,
     * while outside it the screen just finishes.
     */
    private suspend fun emitResult() {
        if (userActivationProcess) {
            if (updatePasswordNeeded) {
                effectChannel.send(MoneyCardEffect.NavigateToUpdatePassword(source))
            } else {
                effectChannel.send(MoneyCardEffect.NavigateToAccountUpdateSuccess(source))
            }
        } else {
            effectChannel.send(MoneyCardEffect.FinishWithSuccess())
        }
    }
}

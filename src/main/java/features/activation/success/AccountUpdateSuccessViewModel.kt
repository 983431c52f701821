/*
 * ViewModel for a success screen that takes intents and exposes a state flow plus a one-shot
 * effect stream. Initialize records the update state and registration source, and a DELETE state
 * dismisses the screen at once. Continue logs an analytics event and finishes with a result code
 * picked from the stored source. Effects are sent from coroutines in viewModelScope through a
 * buffered channel, so they wait until the UI collects them.
 */
package features.activation.success

import activationsuccess.SuccessEffect
import activationsuccess.SuccessIntent
import activationsuccess.AccountUpdateSuccessUiState
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import com.alvora.tbapp.features.registration.models.RegistrationSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountUpdateSuccessViewModel :
    SuccessViewModelBase() {

    private val _uiState = MutableStateFlow(AccountUpdateSuccessUiState())
    override val uiState: StateFlow<AccountUpdateSuccessUiState> = _uiState.asStateFlow()

    /**
     * Buffered so that sends made before the UI collects, such as the Dismiss on Initialize, wait
     * in the channel; receiveAsFlow hands each effect to only one collector.
     */
    private val _effects = Channel<SuccessEffect>(Channel.BUFFERED)
    override val effects: Flow<SuccessEffect> = _effects.receiveAsFlow()

    override fun handleIntent(intent: SuccessIntent) {
        when (intent) {
            is SuccessIntent.Initialize -> {
                // Replace state and source; the rest of the current state is kept.
                _uiState.update { it.copy(state = intent.state, source = intent.source) }

                if (intent.state == AccountUpdateState.DELETE) {
                    viewModelScope.launch { _effects.send(SuccessEffect.Dismiss) }
                }
            }

            is SuccessIntent.Continue -> handleContinue()
        }
    }

    private fun handleContinue() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_REST_LINK_IN_B2B_ACTIVATION.eventName,
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )

        val current = _uiState.value
        // Case-insensitive match on the onboarding display name: an onboarding source gets 100003,
        // and every other source gets RESULT_OK (-1).
        val resultCode = if (current.source.equals(RegistrationSource.ON_BOARDING.displayName, ignoreCase = true)) {
            FETCH_CUISINES_REQUEST_CODE
        } else {
            Activity.RESULT_OK
        }

        viewModelScope.launch {
            _effects.send(SuccessEffect.FinishWithResult(resultCode))
        }
    }

    companion object {
        private const val FETCH_CUISINES_REQUEST_CODE = 100003
    }
}

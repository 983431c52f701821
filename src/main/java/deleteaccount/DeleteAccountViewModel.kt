package deleteaccount

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import androidx.lifecycle.viewModelScope
import app.account.usecase.DeleteAccountUseCase
import app.coroutines.CoroutineDispatchers
import app.lifecycle.CrashReporter
import app.navigation.DeleteAccountUiState
import app.navigation.NavigationEvent
import app.navigation.ScreenEvent
import app.registration.auth.UserAuthenticationModule
import app.tracking.AnalyticsDispatcher
import app.account.UserRepository
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the delete-account screen: Open runs the deletion, and every other event ends loading and
 * may restore the session.
 */
class DeleteAccountViewModel internal constructor(
    internal val repository: UserRepository,
    internal val deleteAccountUseCase: DeleteAccountUseCase,
    internal val userAuth: UserAuthenticationModule,
    internal val coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel() {

    internal val mutableState = MutableStateFlow(
        DeleteAccountUiState(
            isLoading = false,
            showErrorDialog = false
        )
    )
    override val uiState: StateFlow<DeleteAccountUiState> = mutableState.asStateFlow()

    /**
     * BUFFERED lets effects sent while no one is collecting wait in the buffer; send suspends only
     * once the buffer is full.
     */
    internal val effectChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to a single collector, so a navigation event is consumed
     * once.
     */
    override val effects = effectChannel.receiveAsFlow()

    /**
     * Handles UI events and updates state or effects accordingly
     *
     * @param intent The UI intent to be processed
     */
    override fun handleIntent(intent: ScreenEvent) {
        when (intent) {
            is ScreenEvent.ScreenEventOpen -> {
                // Log the event to trackers
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        FirebaseEventName.HAS_CONTINUE_DELETE_ACCOUNT.eventName,
                        TrackerType.FIREBASE_TRACKER_TYPE
                    )
                )
                viewModelScope.launch {
                    // Runs in viewModelScope, so clearing the view model cancels the request.
                    deleteAccount()
                }
            }

            is ScreenEvent.ScreenEventDismiss -> {
                mutableState.update { it.copy(isLoading = false) }
                viewModelScope.launch {
                    // The error dialog's negative action ends the flow.
                    HandleErrorNegativeLambda(this@DeleteAccountViewModel)()
                }
            }

            is ScreenEvent.ScreenEventRefresh -> {
                mutableState.update { it.copy(isLoading = false) }
                // The error dialog's positive action goes back.
                viewModelScope.launch { HandleErrorPositiveLambda(this@DeleteAccountViewModel)() }
            }

            is ScreenEvent.ScreenEventClose -> {
                mutableState.update { it.copy(isLoading = false, showErrorDialog = false) }
            }

        }
    }

    /**
     * Performs the account deletion process
     *
     * 1. Authenticates the user
     * 2. Dispatches success analytics event
     * 3. Clears the session
     * 4. Restores the session
     */
    private suspend fun deleteAccount() {
        DeleteAccountLambda(this)()
    }

    /**
     * Attempts to authenticate the user
     *
     * @param userId given account ID
     * @return the authentication service response, null if failed
     */
    internal suspend fun authenticateUser(email: String?): AuthenticationResponse? {
        // Any Exception but a cancellation is reported and turned into null rather than thrown.
        return try {
            withContext(coroutineDispatchers.io) {
                AuthenticateUserLambda(this@DeleteAccountViewModel, email.orEmpty())() as? AuthenticationResponse
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            CrashReporter.report(throwable = e)
            null
        }
    }

    /**
     * Handles the failed deleted process.
     *
     * 1. Dispatches failed analytics event
     * 2. Stops loading indicator and shows the error
     * 3. Navigates back
     */
    internal suspend fun onDeleteFailed() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_FAILED_DELETE_ACCOUNT.eventName,
                mapOf(FirebaseAppParams.IDENTIFICATION_PROCESS.param to false),
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )
        // Replaces the whole state rather than copying it: loading off, error shown.
        mutableState.update { DeleteAccountUiState(isLoading = false, showErrorDialog = true) }
        effectChannel.send(NavigationEvent.NavigateBack)
    }


    /**
     * Handles the successful deleted process.
     *
     * 1. Dispatches success analytics event
     */
    internal fun onDeleteSucceeded() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_SUCCESSFULLY_DELETE_ACCOUNT.eventName,
                mapOf(FirebaseAppParams.IDENTIFICATION_PROCESS.param to false),
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )

    }
}

/*
 * Turns login screen events into UI state, published through a StateFlow, and into one-off
 * effects, sent through a buffered channel, with network work running in viewModelScope. onEvent
 * dispatches each event: social sign-in results build a login body and pass it to login, which
 * calls the remote source, stores the user and records analytics. login then sends a success,
 * back, register or error effect. Other events hand work to coroutine classes that receive this
 * view model, which is why the state flow, the channel and the flags are internal. SetInitialState
 * sets email, rememberMe and shouldFetchUser, and later events read them, so until it arrives they
 * keep their defaults.
 */
package app.login.coroutines

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.account4.SuspendAction
import app.auth.api2.AuthService
import app.errors5.EmptyResponseException
import app.errors5.InvalidTokenException
import app.lifecycle.CrashReporter
import app.login.analytics.LoginAnalytics
import app.login.usecase.CompleteLoginContract
import app.login.usecase.LoginRemoteSource
import logging.AnalyticsTracker
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import login.events.LoginEffect
import login.events.LoginEvent
import login.events.LoginUiState
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import com.alvora.tbapp.features.registration.login.models.FacebookLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleLoginBody
import com.alvora.tbapp.features.registration.login.models.LoginBody
import com.alvora.tbapp.features.registration.models.RegistrationSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("LongParameterList")
internal class LoginViewModel(
    private val loginUseCase: LoginRemoteSource,
    internal val authRepository: AuthService,
    private val storeUserUseCase: CompleteLoginContract,
    private val logoutUseCase: SuspendAction,
    private val errorLogger: AnalyticsTracker,
    private val analyticsTracker: LoginAnalytics,
) : LoginBaseViewModel() {

    /**
     * Internal so the helper coroutine classes, which get this view model, can change state;
     * observers see only the read-only uiState view.
     */
    internal val _uiState = MutableStateFlow(LoginUiState())
    override val uiState = _uiState.asStateFlow()

    /**
     * With a BUFFERED channel, send does not suspend while the buffer has room, and receiveAsFlow
     * gives each effect to a single collector, so an effect is consumed once instead of being
     * replayed like state.
     */
    internal val _eventsChannel = Channel<LoginEffect>(Channel.BUFFERED)
    private val _eventsFlow: Flow<LoginEffect> = _eventsChannel.receiveAsFlow()
    override val effects = _eventsFlow

    /**
     * Holds the source passed in SetInitialState, not the typed address, which lives in
     * uiState.email; login forwards it as source.
     */
    internal var email: String? = null
    internal var rememberMe: Boolean = false
    /**
     * Copied into LoginEffect.LoginSuccess when a login succeeds.
     */
    internal var shouldFetchUser: Boolean = false
    /**
     * Kept so that a failed social login can hand the profile on to registration in the matching
     * catch branch of login.
     */
    private var facebookUser: FacebookUser? = null
    private var googleUser: GoogleUser? = null

    override fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.Submit -> {
                // Logs the guest click to the Firebase tracker only, before the guest coroutine
                // starts.
                AnalyticsDispatcher.logEvent(
                    AnalyticsEvent(
                        FirebaseEventName.CONTINUE_GUEST_CLICK.eventName,
                        arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
                    )
                )
                viewModelScope.launch { GuestLoginCoroutine(this@LoginViewModel)() }
            }

            is LoginEvent.OnFacebookSignInResult -> {
                // Stored in the field so the EmptyResponseException branch of login can forward it
                // to NavigateToRegister.
                facebookUser = event.facebookUser
                val body = FacebookLoginBody(
                    facebookUser!!.userId,
                    facebookUser!!.accessToken,
                )
                login(body, rememberMe, email)
            }

            is LoginEvent.OnGoogleSignInResult -> {
                googleUser = event.googleUser
                // Loading is shown before the call; the catch branches and the password-reset
                // branch clear it, while the success branch leaves it set.
                _uiState.update { it.copy(isLoading = true) }
                val body = GoogleLoginBody(
                    googleUser!!.userId,
                    googleUser!!.accessToken,
                )
                login(body, rememberMe, email)
            }

            is LoginEvent.EmailChanged ->
                _uiState.update {
                    // Clears any earlier emailError; the button is enabled for any non-empty text,
                    // e.g. "a", because the address format is only checked on Refresh.
                    it.copy(
                        email = event.email,
                        emailError = null,
                        isLoginButtonEnabled = event.email.isNotEmpty(),
                    )
                }

            is LoginEvent.Continue -> {
                // Continue records a FACEBOOK form click with the current rememberMe value, then
                // shows loading before FacebookLoginCoroutine runs.
                analyticsTracker.trackLoginFormClick(FirebaseAppParams.FACEBOOK.param, rememberMe)
                _uiState.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    FacebookLoginCoroutine(this@LoginViewModel)()
                }
            }

            is LoginEvent.SetInitialState ->
                with(event) {
                    // The event's source becomes email, and isFromCheckout becomes rememberMe,
                    // which is later passed to login as isViaCheckout and to the analytics calls.
                    this@LoginViewModel.email = source
                    this@LoginViewModel.rememberMe = isFromCheckout
                    this@LoginViewModel.shouldFetchUser = isUnauthorizedUser

                    // The guest button is offered only when coming from onboarding
                    val shouldShowGuestButton = showGuestButton &&
                            source.equals(RegistrationSource.ON_BOARDING.displayName, ignoreCase = true)

                    _uiState.update {
                        it.copy(
                            showGuestButton = shouldShowGuestButton,
                        )
                    }
                    // Logout runs in its own coroutine and any exception is only logged, so the
                    // rest of the setup still proceeds; it is launched independently of
                    // SetInitialStateCoroutine below, with no ordering between them.
                    if (isLogoutUser) {
                        viewModelScope.launch {
                            try {
                                logoutUseCase.execute()
                            } catch (ex: Exception) {
                                CrashReporter.log(null, ex)
                            }
                        }
                    }
                    // Reads the field assigned just above, so it reflects this event's
                    // isUnauthorizedUser.
                    if (shouldFetchUser) {
                        viewModelScope.launch {
                            SetInitialStateCoroutine(this@LoginViewModel)()
                        }
                    }
                    analyticsTracker.trackLoginFormView(rememberMe)
                }

            is LoginEvent.Reset -> {
                // Reset records a GOOGLE form click and shows loading before GoogleLoginCoroutine
                // runs.
                analyticsTracker.trackLoginFormClick(FirebaseAppParams.GOOGLE.param, rememberMe)
                _uiState.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    GoogleLoginCoroutine(this@LoginViewModel)()
                }
            }

            is LoginEvent.Retry -> _uiState.update { it.copy(isLoading = false) }

            is LoginEvent.Refresh ->
                if (Patterns.EMAIL_ADDRESS.matcher(uiState.value.email).matches()) {
                    // Reached only when the current email matches Android's EMAIL_ADDRESS pattern;
                    // input such as "name@" fails and goes to the else branch instead.
                    _uiState.update { it.copy(emailError = null) }
                    _uiState.update { it.copy(isLoading = true) }
                    analyticsTracker.trackLoginFormClick(FirebaseAppParams.EMAIL.param, rememberMe)
                    // Built from the same state email that was just validated.
                    val userAuthenticationBody = UserAuthenticationBody(uiState.value.email)
                    viewModelScope.launch { AuthenticateUserCoroutine(this@LoginViewModel, userAuthenticationBody).invoke() }
                } else {
                    // Sets the fixed text invalid_email and leaves isLoading unchanged, so no
                    // request is started.
                    _uiState.update { it.copy(emailError = "invalid_email") }
                }
        }
    }

    /**
     * Shared by both social sign-in results; isViaCheckout feeds the analytics flag, and source
     * ends up in the success or register effect.
     */
    private fun login(
        body: LoginBody,
        isViaCheckout: Boolean,
        source: String?,
    ) {
        viewModelScope.launch {
            try {
                // Only the remote call runs on IO; storing, tracking and sending resume on
                // viewModelScope's dispatcher.
                val user = withContext(Dispatchers.IO) { loginUseCase.login(body) }
                // The user is stored before any effect is sent, whichever branch follows.
                storeUserUseCase(user)
                analyticsTracker.trackHasLoggedIn(body = body, registrationOnCheckout = isViaCheckout)
                // When isPasswordReset is true, loading is cleared and Back is sent instead of
                // LoginSuccess.
                if (!user.isPasswordReset) {
                    _eventsChannel.send(LoginEffect.LoginSuccess(shouldFetchUser, source))
                } else {
                    _uiState.update { state -> state.copy(isLoading = false) }
                    _eventsChannel.send(LoginEffect.Back)
                }
            } catch (ex: EmptyResponseException) {
                // An empty response sends the user to registration with the stored Facebook
                // profile; googleUser is not passed here.
                CrashReporter.log(null, ex)
                _uiState.update { state -> state.copy(isLoading = false) }
                _eventsChannel.send(
                    LoginEffect.NavigateToRegister(
                        facebookUser = facebookUser,
                        source = source,
                    )
                )
            } catch (ex: InvalidTokenException) {
                // An invalid token sends the user to registration with the stored Google profile;
                // facebookUser is not passed here.
                CrashReporter.log(null, ex)
                _uiState.update { state -> state.copy(isLoading = false) }
                _eventsChannel.send(
                    LoginEffect.NavigateToRegister(
                        googleUser = googleUser,
                        source = source,
                    )
                )
            } catch (ex: ErrorResponse) {
                // This branch must come before the generic Exception branch; it shows the
                // response's description, or an empty string if that is null.
                CrashReporter.log(null, ex)
                errorLogger.log("LOGIN", ex.message.orEmpty())
                _uiState.update { state -> state.copy(isLoading = false) }
                _eventsChannel.send(LoginEffect.ShowError(ex.description.orEmpty()))
            } catch (ex: Exception) {
                // Any other failure is logged to both reporters and shown using its message, which
                // becomes empty when null.
                CrashReporter.log(null, ex)
                errorLogger.log("LOGIN", ex.message.orEmpty())
                _uiState.update { state -> state.copy(isLoading = false) }
                _eventsChannel.send(LoginEffect.ShowError(ex.message.orEmpty()))
            }
        }
    }
}

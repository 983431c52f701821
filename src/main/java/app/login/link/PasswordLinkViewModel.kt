/*
 * Drives the password step of a login, optionally linking a Facebook or Google account, by
 * handling AccountAction intents. Screen state lives in one MutableStateFlow exposed read-only as
 * uiState, and one-off effects travel through a buffered channel exposed as effect.
 * SetInitialState is expected first, because it supplies the email and any social user that later
 * steps read. Refresh validates the password, sends an analytics event and launches LoginCoroutine
 * with a body chosen by which social user is present. Reset launches ForgotPasswordCoroutine with
 * the current email.
 */
package app.login.link

import androidx.lifecycle.viewModelScope
import app.account.ui.AccountAction
import app.account.ui.PasswordAuthUiState
import app.login.analytics.LoginAnalytics
import app.registration.auth.UserAuthenticationModule
import app.account.ui.LoginEffect
import app.login.usecase.CompleteLoginContract
import app.session.UserPropertiesUpdater
import app.tracking.AnalyticsDispatcher
import params.SearchParamMap
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.login2.LoginHandler
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.registration.login.models.EmailPasswordLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookPasswordLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.GooglePasswordLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.LoginBody
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PasswordLinkViewModel internal constructor(
    internal val authRepository: LoginHandler,
    internal val loginRepository: UserAuthenticationModule,
    internal val tokenStorage: CompleteLoginContract,
    internal val userPropertiesUpdater: UserPropertiesUpdater,
    internal val loginAnalytics: LoginAnalytics,
) : BaseAuthViewModel() {

    /**
     * Starts false and is set only by SetInitialState, from the intent's isFromCheckout flag.
     */
    internal var isTermsChecked = false
    private var facebookUser: FacebookUser? = null
    private var googleUser: GoogleUser? = null

    internal val mutableUiState = MutableStateFlow(PasswordAuthUiState())
    override val uiState: StateFlow<PasswordAuthUiState> = mutableUiState.asStateFlow()

    /**
     * A BUFFERED channel lets effects be sent without suspending until its buffer fills.
     * receiveAsFlow hands each effect to one collector only, so an effect is not replayed to a
     * later subscriber.
     */
    internal val eventChannel = Channel<LoginEffect>(Channel.BUFFERED)
    private val eventFlow = eventChannel.receiveAsFlow()

    override val effect: Flow<LoginEffect> = eventFlow

    override fun onEvent(intent: AccountAction) {
        when (intent) {
            is AccountAction.SetInitialState -> {
                isTermsChecked = intent.isFromCheckout
                facebookUser = intent.facebookUser
                googleUser = intent.googleUser
                // The button state comes from whatever password is already in state, so a password
                // typed before this intent keeps the button enabled.
                mutableUiState.update {
                    it.copy(
                        email = intent.username,
                        isLoginButtonEnabled = it.password.isNotBlank(),
                    )
                }
            }

            is AccountAction.PasswordChanged -> {
                val newPassword = intent.password
                // Typing clears any earlier password error at once, and the button is enabled only
                // for a non-blank password: "  " leaves it disabled.
                mutableUiState.update {
                    it.copy(
                        password = newPassword,
                        passwordErrorResId = null,
                        isLoginButtonEnabled = newPassword.isNotBlank(),
                    )
                }
            }

            is AccountAction.Cancel -> {
                // Despite the intent's name, this only flips password visibility; it clears no
                // fields.
                mutableUiState.update {
                    it.copy(isPasswordVisible = !it.isPasswordVisible)
                }
            }

            // Validation reads a snapshot of the current state. A blank password stores the error
            // and stops there, with no loading and no request.
            AccountAction.Refresh -> {
                val state = mutableUiState.value
                val password = state.password
                val email = state.email
                val error =
                    if (password.isBlank()) {
                        R.string.password_auth_error_password_invalid
                    } else {
                        null
                    }
                // This update also writes null when the password is valid, which clears any error
                // shown before.
                mutableUiState.update {
                    it.copy(passwordErrorResId = error)
                }

                if (error == null) {
                    mutableUiState.update {
                        it.copy(isLoading = true)
                    }

                    // The event is dispatched before the request is built or launched, so it is
                    // recorded even if the login later fails.
                    AnalyticsDispatcher.dispatch(
                        AnalyticsEvent(
                            FirebaseEventName.HAS_CLICKED_CONTINUE.eventName,
                            SearchParamMap.of(
                                FirebaseAppParams.LINK_TYPE.param,
                                FirebaseScreenId.B2B_FTO_PASSWORD_2FA.id,
                            ),
                            TrackerType.FIREBASE_TRACKER_TYPE,
                        ),
                    )

                    // Facebook is tested first, so if both social users were set, a Facebook link
                    // body is sent. With neither set, a plain email and password login is sent.
                    val loginBody: LoginBody =
                        when {
                            facebookUser != null -> {
                                FacebookPasswordLinkAccountLoginBody(
                                    facebookUser!!.userId,
                                    facebookUser!!.accessToken,
                                    email,
                                    password,
                                )
                            }

                            googleUser != null -> {
                                GooglePasswordLinkAccountLoginBody(
                                    googleUser!!.userId,
                                    googleUser!!.accessToken,
                                    email,
                                    password,
                                )
                            }

                            else -> {
                                EmailPasswordLoginBody(email, password)
                            }
                        }
                    // The work runs in viewModelScope, so it is cancelled when the view model is
                    // cleared. isLoading was set to true above, before the launch.
                    viewModelScope.launch { LoginCoroutine(this@PasswordLinkViewModel, loginBody).run() }
                }
            }

            // The email comes from the current state without validation here, so a blank email is
            // passed on as it is.
            AccountAction.Reset -> {
                val email = mutableUiState.value.email
                viewModelScope.launch { ForgotPasswordCoroutine(this@PasswordLinkViewModel, email).run() }
            }
        }
    }
}

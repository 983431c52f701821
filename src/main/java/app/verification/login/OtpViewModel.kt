/*
 * Drives the one-time-code screen for login, account deletion, registration and user-detail
 * updates. handleIntent is the single entry point. It turns screen events into updates of the
 * VerificationCodeUiState held in stateFlow, and into one-shot NavigationEvents sent through
 * eventChannel. SetInitialState has to arrive first, because it stores the social users, request
 * bodies, tokens and screen state that submitCode later reads to choose a request. Requests run in
 * viewModelScope through helper callables that receive this view model. handleLoginSuccess and
 * handleLoginError route a logged-in user or show an error, and a CountDownTimer feeds Retry and
 * ClearError back into handleIntent to count down the resend delay.
 */
package app.verification.login

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.account4.SuspendAction
import app.auth.ui.NavigationEvent
import app.auth.ui.RegistrationEvent
import app.auth.ui.VerificationCodeUiState
import app.flowstate.isSuccess
import app.lifecycle.CrashReporter
import app.login.analytics.LoginAnalytics
import app.login2.LoginHandler
import app.registration.auth.UserAuthenticationModule
import app.tracking.AnalyticsDispatcher
import app.userdetails.UserDetailsUpdater
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsArgs
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardType
import com.alvora.tbapp.features.registration.authentication.model.EmailAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.PhoneAuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import com.alvora.tbapp.features.registration.login.models.CodeLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookCodeLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleCodeLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleLoginBody
import com.alvora.tbapp.features.registration.login.models.LoginBody
import com.alvora.tbapp.features.registration.register.models.RegistrationBody
import com.alvora.tbapp.features.registration.userverification.ScreenState
import app.account.CardsRepository
import app.account.SessionService
import app.moneycards.MoneyCardsService
import app.push.PushRegistrationService
import user.UserRepository2
import app.account.UserSessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.registration.analytics.AnalyticsTracker
import registration.register.RegisterService

/**
 * Of the constructor dependencies, this class calls only loginAnalytics, analyticsTracker and
 * sessionStore itself. deviceInfo, userUpdater and navigationChannel reach the helper steps
 * through the alias getters below.
 */
internal class OtpViewModel(
    internal val loginUseCase: LoginHandler,
    internal val otpRepository: UserAuthenticationModule,
    internal val userRepository: RegisterService,
    internal val pushRegistration: PushRegistrationService,
    internal val moneyCardsService: MoneyCardsService,
    internal val analyticsTracker: AnalyticsTracker,
    internal val loginAnalytics: LoginAnalytics,
    internal val deviceInfo: SuspendAction,
    internal val userUpdater: UserDetailsUpdater,
    internal val sessionStore: UserSessionManager,
    internal val tokenStore: SessionService,
    internal val cardsRepository: CardsRepository,
    internal val navigationChannel: UserRepository2,
) : VerificationCodeViewModelBase() {

    /**
     * Copied from the event's source and handed on with navigation events and with
     * registration-method tracking.
     */
    internal var identifier: String? = null
    /**
     * Copied from isFromCheckout and only used as the second argument of the login OTP submit
     * tracking.
     */
    internal var rememberMe: Boolean = false
    /**
     * Copied from isUnauthorizedUser and sent as isUnauthorizedUser when navigating home.
     */
    internal var isUpdatingPhone: Boolean = false
     /**
      * When set, a login links this Facebook account. It wins over googleUser both in linkType and
      * in the choice of login body.
      */
     var facebookUser: FacebookUser? = null
     var googleUser: GoogleUser? = null
     var registrationBody: RegistrationBody? = null
     /**
      * Only used in UPDATE_USER_DETAILS: its body receives the entered code before the update
      * runs, and a null value there shows a general error instead.
      */
     var updateUserDetailsArgs: UpdateUserDetailsArgs? = null
     /**
      * Stays empty until SetInitialState receives a code authentication in LOGIN or
      * DELETE_ACCOUNT, and is sent unchanged in every login body.
      */
     var authenticationToken: String = ""
     /**
      * Filled from the event's phone and used as the number when resending a registration or
      * update code. A null value makes that resend branch return early.
      */
     var activationToken: String? = null
     /**
      * Screen id of the SMS or email code screen, sent under the LINK_TYPE key in the analytics
      * events here. It stays empty if a login starts without code authentication.
      */
     var screenId: String = ""
    // Account kind reported to analytics: FACEBOOK, GOOGLE or EMAIL
    internal var linkType = "EMAIL"
    /**
     * Only one timer runs at a time, because startResendTimer cancels the old one before creating
     * a new one.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Seconds shown in the resend countdown. It is set to 15 on each restart and lowered by one on
     * every timer tick.
     */
    var secondsRemaining: Long = 15L

    internal val stateFlow= MutableStateFlow(VerificationCodeUiState())
    override  val uiState = stateFlow .asStateFlow()
/**
 * With BUFFERED, send does not wait for a collector until the buffer fills, and receiveAsFlow
 * hands each event to a single collector once, so a consumed navigation event is not delivered
 * again.
 */
internal val eventChannel= Channel<NavigationEvent>(Channel.BUFFERED)
    override  val effects = eventChannel.receiveAsFlow()

    // The names the helper steps of this screen use for the members above.
    internal val navigationEvents get() = eventChannel
    internal val navChannel get() = eventChannel
    internal val stateMutable get() = stateFlow
    internal val interactor get() = deviceInfo
    /**
     * accountInterface, userProvider and stateHolder all return the same navigationChannel object.
     */
    internal val accountInterface get() = navigationChannel
    internal val userProvider get() = navigationChannel
    internal val stateHolder get() = navigationChannel
    internal val userService get() = userUpdater
    internal val preferencesStore get() = loginAnalytics
    internal val phoneNumber get() = identifier

    override fun handleIntent(intent: RegistrationEvent) {
        when (intent) {
            is RegistrationEvent.CodeChanged ->{
                val code= intent.code
                stateFlow.update {
                    it.copy(
                        code = code,
                        description = "",
                        isConfirmButtonEnabled = code.length > 4
                    )
                }
            }
            is RegistrationEvent.ResendCode -> {
                submitCode()
            }
            is RegistrationEvent.Back -> {
                // The countdown restarts before the new code is requested, so resend stays
                // disabled while the request runs.
                startResendTimer()
                val state = stateFlow. value
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        name = FirebaseEventName.HAS_CLICKED_RESEND_CODE.eventName,
                        properties = mapOf(
                            FirebaseAppParams.LINK_TYPE.param to screenId,
                            FirebaseAppParams.REFERRAL_SCREEN.param to state.screenState.type
                        ),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                    )
                )
                val screenState = state.screenState
                when (screenState) {
                    // Login and deletion ask for a new code with an authentication request built
                    // from the username held in state.
                    ScreenState.LOGIN, ScreenState.DELETE_ACCOUNT -> {
                        val username = state.username
                        val authRequest = UserAuthenticationBody(username)
                        viewModelScope.launch {
                             requestUserAuthentication(authRequest)
                        }
                    }

                    ScreenState.REGISTRATION, ScreenState.UPDATE_USER_DETAILS -> {
                        // The stored phone is required. When it is null this returns from
                        // handleIntent, after the timer restart and the analytics above have
                        // already run.
                        val phoneNumber = activationToken ?: return
                        // Tells sendPhoneVerification whether the request is for registration
                        // rather than for a details update.
                        val isRegistration = screenState == ScreenState.REGISTRATION

                        viewModelScope.launch {
                             sendPhoneVerification(phoneNumber, isRegistration)
                        }
                    }
                }
            }
            is RegistrationEvent.SubmitCode -> {
                val state = stateFlow. value

                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        name = FirebaseEventName.HAS_CLICKED_I_DIDNT_RECEIVE_A_CODE.eventName,
                        properties = mapOf(
                            FirebaseAppParams.LINK_TYPE.param to screenId,
                            FirebaseAppParams.REFERRAL_SCREEN.param to state.screenState.type
                        ),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                    )
                )
                viewModelScope.launch{
                    // The helper runs in a coroutine, so it may suspend, and it gets this view
                    // model to reach state and channels.
                    DidNotReceiveCodeClickedLambda(this@OtpViewModel)()
                }
            }
            is RegistrationEvent.SetInitialState ->{
                // Stores the launch arguments that later steps read. It must run before
                // submitCode, which otherwise finds null bodies and an empty token.
                identifier = intent.source
                rememberMe = intent.isFromCheckout
                isUpdatingPhone = intent.isUnauthorizedUser
                 val codeAuthentication = intent.codeAuthentication
                val screenStateNew = intent.screenState
                facebookUser = intent.facebookUser
                googleUser = intent.googleUser
                registrationBody = intent.registrationBody
                updateUserDetailsArgs = intent.userDetails
                activationToken = intent.phone

                // Facebook takes precedence, so with both users set linkType is FACEBOOK.
                linkType = when {
                    facebookUser != null -> "FACEBOOK"
                    googleUser != null -> "GOOGLE"
                    else -> "EMAIL"
                }

                 when (screenStateNew) {
                     ScreenState.LOGIN, ScreenState.DELETE_ACCOUNT -> {
                        // With no code authentication, authenticationToken and screenId keep their
                        // previous values.
                        codeAuthentication?.let { auth ->
                            authenticationToken = auth.authenticationToken

                            // The kind of response decides between the SMS screen id and the email
                            // screen id.
                            when (auth) {
                                is PhoneAuthenticationResponse ->
                                    screenId = FirebaseScreenId.SMS_CODE_2FA.id
                                is EmailAuthenticationResponse ->
                                    screenId = FirebaseScreenId.EMAIL_CODE_2FA.id
                            }
                        }
                    }
                     ScreenState.REGISTRATION, ScreenState.UPDATE_USER_DETAILS -> {
                        // Registration and detail updates always use the SMS screen id.
                        screenId = FirebaseScreenId.SMS_CODE_2FA.id
                    }
                }

                // The username and screen state are written before the analytics and the timer, so
                // later reads of stateFlow see the new mode.
                stateFlow.update {  it.copy(
                    username = intent.username,
                    screenState = screenStateNew
                ) }
                // Reports the shown code screen for each mode. Registration also logs the method
                // from linkType and identifier.
                when (screenStateNew) {
                    ScreenState.LOGIN, ScreenState.DELETE_ACCOUNT -> {
                        codeAuthentication?.let { auth ->

                            when (auth) {
                                is PhoneAuthenticationResponse -> {
                                    AnalyticsDispatcher.hide(FirebaseScreenId.SMS_CODE_2FA.id)
                                }

                                is EmailAuthenticationResponse -> {
                                    AnalyticsDispatcher.hide(FirebaseScreenId.EMAIL_CODE_2FA.id)
                                }
                            }
                        }
                    }

                    ScreenState.REGISTRATION -> {
                        analyticsTracker.trackRegistrationMethod(linkType, identifier)
                        AnalyticsDispatcher.hide(FirebaseScreenId.SMS_CODE_2FA.id)
                    }

                    ScreenState.UPDATE_USER_DETAILS -> {
                        AnalyticsDispatcher.hide(FirebaseScreenId.SMS_CODE_2FA.id)
                    }
                }

                // Resend stays disabled for the first 15 seconds after setup.
                startResendTimer()

                viewModelScope.launch {
                   SetInitialStateLambda(this@OtpViewModel)()
                }
            }
            is RegistrationEvent.OnSmsCodeReceived->{
                  // The auto-read code is trimmed, filled in and submitted at once, without the
                  // button. The length check only affects the button state.
                  val code =intent.  code
                stateFlow.update { it.copy(
                    code = code.trim(),
                    isConfirmButtonEnabled = code.trim().length > 4
                ) }
                submitCode()
            }
            is RegistrationEvent.Retry->{
                // Countdown tick: each one lowers the seconds by one and redraws the text, for
                // example 15 becomes 14.
                secondsRemaining--
                updateResendText()
            }
            is RegistrationEvent.ClearError ->{
                // End of countdown: resend becomes available and the countdown text is cleared.
                stateFlow.update { it.copy(
                    isResendEnabled = true,
                    resendCountdownText = ""
                ) }
            }
        }
    }

     /**
      * Sends the entered code with the request that matches the screen state. isLoading is set
      * first and is cleared by the error handler, or right here when there are no update args.
      */
     fun submitCode() {
        // Read before the loading update. That copy only changes isLoading, so this screenState
        // still matches.
        val currentState = stateFlow.value

        stateFlow.update {  it.copy(
            isLoading = true
        ) }

        when (currentState.screenState) {
            ScreenState.LOGIN -> {
                loginAnalytics.trackLoginOtpSubmit(linkType,rememberMe    )

                val code = stateFlow.value.code
                val username = stateFlow.value.username
                val authenticatedUser = facebookUser
                val authenticatedGoogleUser = googleUser
                 // Facebook beats Google when both are set. With neither set, a plain code login
                 // is used.
                 val loginBody: LoginBody = when {
                    authenticatedUser != null ->
                        FacebookCodeLinkAccountLoginBody(
                            facebookUserId = authenticatedUser.userId,
                            facebookUserAccessToken = authenticatedUser.accessToken,
                            userName = username,
                            authenticationToken = authenticationToken,
                            authenticationCode = code
                        )

                    authenticatedGoogleUser != null ->
                        GoogleCodeLinkAccountLoginBody(
                            googleId = authenticatedGoogleUser.userId,
                            googleToken = authenticatedGoogleUser.accessToken,
                            userName = username,
                            authenticationToken = authenticationToken,
                            authenticationCode = code
                        )

                    else ->
                        CodeLoginBody(
                            userName = username,
                            authenticationToken = authenticationToken,
                            authenticationCode = code
                        )
                }

                viewModelScope.launch {
                    LoginContinuation(this@OtpViewModel, loginBody)()
                }
            }
            ScreenState.DELETE_ACCOUNT->{
                // Deletion always confirms with a plain code login, even when a social user is
                // stored.
                val loginBody = CodeLoginBody(
                    userName = stateFlow.value.username,
                    authenticationToken = authenticationToken,
                    authenticationCode = stateFlow.value.code
                )
                viewModelScope.launch{
                    LoginContinuation(this@OtpViewModel, loginBody)()
                }
        }
            ScreenState.REGISTRATION -> {
                // Changes the stored registration body in place, adding the code and the Facebook
                // and Google token holders. Those holders carry null ids when no such user is set.
                // With no body, nothing is launched.
                registrationBody?.apply {
                    activationCode = stateFlow.value.code
                    facebookTokens = FacebookLoginBody(facebookUser?.userId, facebookUser?.accessToken)
                    googleTokens = GoogleLoginBody(googleUser?.userId, googleUser?.accessToken)

                    viewModelScope.launch{
                    register(this@apply)
                    }
                }
            }
            ScreenState.UPDATE_USER_DETAILS -> {
                updateUserDetailsArgs?.let { updateArgs ->
                    updateArgs.userDetailsBody.activationCode = stateFlow.value.code
                    viewModelScope.launch{
                        UpdateUserDetailsLambda(this@OtpViewModel, updateArgs)()
                    }
                } ?: run {
                    stateFlow.update {  it.copy(
                        isLoading = false
                    ) }

                    viewModelScope.launch {
                        ShowGeneralErrorLambda(this@OtpViewModel)()
                    } }

            }
        }
    }

     /**
      * Logs the error under OTP_LOGIN with its message, or with an empty message when there is
      * none, then ends loading. A server error shows its description inline, while a null error
      * only posts the general snackbar.
      */
     suspend fun handleLoginError(error: ErrorResponse?) {
        val errorMessage = error?.message ?: ""
        analyticsTracker.trackError("OTP_LOGIN", errorMessage)

        stateFlow.update {  it.copy(
            isLoading = false
        ) }

        error?.let { err ->
            stateFlow.update { it.copy(
                description = err.description
            ) }
        } ?: run {
            eventChannel.send(NavigationEvent.ShowSnackbar(R.string.error_message_general))
        }
    }

     /**
      * Only registration keeps the token, storing it in the registration body so the register
      * request carries it. In every other state, and when no body is stored, the call does
      * nothing.
      */
     fun applyActivationToken(token: String) {
        when (stateFlow.value.screenState) {
            ScreenState.REGISTRATION -> {
                registrationBody?.activationToken = token
            }
            else -> Unit
        }
    }


     /**
      * Routes a logged-in user by checking, in order: details update required, money card
      * activation required, no password reset, and finally password reset. The first two win even
      * when a password reset is pending, and only the third sends the success analytics.
      */
     suspend fun handleLoginSuccess(user: User) {
        // Snapshot taken before any suspension. Its screenState chooses the destination below.
        val currentState = stateFlow. value

        when {
            user.userRequiredActions.updateUserDetailsRequired -> {
                eventChannel.send(
                    NavigationEvent.NavigateToUpdateUserDetails(user, identifier)

            )
            }
            // A user with no activation type gets the default money card type.
            user.userRequiredActions.moneyCardActivationRequired -> {
                eventChannel.send(
                    NavigationEvent.NavigateToActivateMoneyCard(
                        isPasswordReset = user.isPasswordReset,
                        source = identifier,
                        moneyCardType = user.userRequiredActions.moneyCardActivationRequiredType?: MoneyCardType.DEFAULT.type
                    )

                )
            }
            !user.isPasswordReset -> {
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        name = FirebaseEventName.HAS_SUBMITTED_2FA.eventName,
                        properties = mapOf(
                            FirebaseAppParams.STATUS.param to "Success",
                            FirebaseAppParams.LINK_TYPE.param to screenId,
                            FirebaseAppParams.TYPE.param to stateFlow.value.screenState.type
                        ),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                    )
                )

                // For deletion the account is deleted, a details update goes to its success
                // screen, and login goes home.
                when (currentState.screenState) {
                    ScreenState.DELETE_ACCOUNT -> {
                        deleteAccount(user)
                    }
                    ScreenState.UPDATE_USER_DETAILS -> {
                        eventChannel.send(
                            NavigationEvent.NavigateToAccountUpdateSuccess(identifier)
                        )
                    }
                    else -> {
                        eventChannel.send(
                            NavigationEvent.NavigateToHome(
                                isUnauthorizedUser = isUpdatingPhone,
                                source = identifier
                            )
                        )
                    }
                }
            }
            else -> {
                // The reset flag is cleared, and the user saved with it cleared, before the
                // update-password screen opens.
                trackPasswordResetNeeded()
                user.isPasswordReset = false
                sessionStore.saveUser(user, false)
                eventChannel.send(
                    NavigationEvent.NavigateToUpdatePassword(
                        source = identifier,
                        sessionToken = null,
                        userToken = null
                    )
                )
            }
        }
    }

     /**
      * Runs the delete helper on the IO dispatcher. On success it runs the follow-up flow helper,
      * also on IO, and then goes to login. A failed result or any thrown exception sends failure
      * analytics and goes to the cart instead.
      */
     suspend fun deleteAccount(user: User) {
        try {
            val result = withContext(Dispatchers.IO) {
                DeleteUserResultLambda(this@OtpViewModel, user)()
            }

            if (result.isSuccess()) {
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        name = FirebaseEventName.HAS_SUCCESSFULLY_DELETE_ACCOUNT.eventName,
                        properties = mapOf(FirebaseAppParams.IDENTIFICATION_PROCESS.param to true),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                    )
                )

                withContext(Dispatchers.IO) {
                   DeleteAccountFlowLambda(this@OtpViewModel)()
                }

                eventChannel.send(NavigationEvent.NavigateToLogin)
            } else {
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        name = FirebaseEventName.HAS_FAILED_DELETE_ACCOUNT.eventName,
                        properties = mapOf(FirebaseAppParams.IDENTIFICATION_PROCESS.param to true),
                        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                    )
                )

                eventChannel.send(NavigationEvent.NavigateToCart)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled scope stops here instead of being reported
            // and treated as a failed deletion.
            throw e
        } catch (e: Exception) {
            // Other exceptions are reported to the crash reporter before the failure path runs.
            CrashReporter.report(throwable = e)
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    name = FirebaseEventName.HAS_FAILED_DELETE_ACCOUNT.eventName,
                    properties = mapOf(FirebaseAppParams.IDENTIFICATION_PROCESS.param to true),
                    types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                )
            )

            eventChannel.send(NavigationEvent.NavigateToCart)
        }
    }

     /**
      * Sends the same HAS_SUBMITTED_2FA event as the success path, but with the status
      * reset_password_needed.
      */
     fun trackPasswordResetNeeded() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.HAS_SUBMITTED_2FA.eventName,
                properties = mapOf(
                    FirebaseAppParams.STATUS.param to "reset_password_needed",
                    FirebaseAppParams.LINK_TYPE.param to screenId,
                    FirebaseAppParams.TYPE.param to stateFlow.value.screenState.type
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

     // Restarts the 15 second countdown before the code can be resent
     fun startResendTimer() {
        // The reset comes first, so the timer below lasts 15 * 1000 = 15000 ms and ticks every
        // 1000 ms.
        secondsRemaining = 15L
        stateFlow.update {  it.copy(
            isResendEnabled = false
        ) }
        updateResendText()

        // Cancelling the old timer stops two timers from both lowering secondsRemaining.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(secondsRemaining * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks go through handleIntent as Retry events, so the counting logic lives in
                // one place.
                handleIntent(RegistrationEvent.Retry)
            }

            override fun onFinish() {
                // Finish becomes ClearError, which enables resend again.
                handleIntent(RegistrationEvent.ClearError)

            }
        }.apply { start() }
    }

     /**
      * Shows the bare number, so 15 seconds left appears as 15.
      */
     fun updateResendText() {
        stateFlow.update { it.copy(
            resendCountdownText = "${secondsRemaining}"
        ) }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so its callbacks no longer update this view model after it is cleared.
        countDownTimer?.cancel()
    }


}

/*
 * Drives the registration screen: UI intents arrive through onEvent, which rewrites an immutable
 * RegisterUiState held in a MutableStateFlow and exposed read-only, while one-off navigation goes
 * out through a buffered channel. Field edits clear their error and recompute whether the register
 * button is enabled. Explicit actions validate the name, phone or email and then hand longer work
 * to coroutines in viewModelScope. Social sign-up details set by SetInitialState are kept in
 * mutable fields that the login, submit and name-splitting code read and change, so their outcome
 * depends on that event having run first. Network calls run on Dispatchers.IO, and failures go to
 * the crash reporter.
 */
package app.registration.viewmodel

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.lifecycle.CrashReporter
import localization.LocaleManager
import app.registration.analytics.AnalyticsTracker
import app.registration.auth.UserAuthenticationModule
import app.registration.state.FieldValidation
import app.registration.state.NavigationEvent
import app.registration.state.RegisterEvent
import app.registration.state.RegisterUiState
import app.tracking.AnalyticsDispatcher
import params.SearchParamMap
import app.validation.PhoneNumberValidator
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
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

/**
 * Takes the authentication module, used for email checks and verification codes, and a tracker
 * that receives the chosen registration method.
 */
internal class RegisterViewModel(
    internal val registrationRepository: UserAuthenticationModule,
    private val accountModule: UserDataSource,
    internal val registrationTracker: AnalyticsTracker
) : RegisterBaseViewModel() {

    companion object {
        /**
         * The base address is built once, when the companion is first touched, from the normalized
         * language at that moment; a later language change does not alter either URL.
         */
        private val header = "https://www.food-order.example/next/${LocaleManager.getNormalizedLanguage()}"
        val PRIVACY_POLICY_URL = header + "/privacy-policy?hideHeader=true"
        val TERMS_OF_USE_URL = header + "/terms-of-use?hideHeader=true"
    }

    /**
     * Single source of truth for the screen. Every handler changes it through update, which
     * retries the copy against the latest value, so concurrent coroutine updates do not overwrite
     * each other's fields.
     */
    internal val stateFlow = MutableStateFlow(RegisterUiState())
    override val uiState: StateFlow<RegisterUiState> = stateFlow.asStateFlow()
    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills.
     * receiveAsFlow hands each event to just one collector, so a second collector would split the
     * events between them.
     */
    internal val effectChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    override val events: Flow<NavigationEvent> = effectChannel.receiveAsFlow()

    private val phoneNumberValidator = PhoneNumberValidator()
    /**
     * The same pattern decides the register button in isFormValid and the name errors on
     * BackClicked and SubmitClicked, so changing it changes all three together.
     */
    private val nameRegex = Regex("^[/^[\\p{L}\\s\\-.']+$/u]+ [/^[\\p{L}\\s\\-.']+$/u]+.*")

    /**
     * Filled by SetInitialState and read by the submit, login and name-splitting code;
     * facebookUser and googleUser both null means an email sign-up.
     */
    internal var socialUserId: String? = null
    internal var facebookUser: FacebookUser? = null
    internal var googleUser: GoogleUser? = null
    /**
     * Stays EMAIL until SetInitialState runs, which also reports the value to registrationTracker.
     */
    internal var registrationMethod: String = "EMAIL"

    /**
     * State changes made directly in a branch are visible as soon as onEvent returns; only the
     * branches that launch coroutines finish their work later.
     */
    override fun onEvent(intent: RegisterEvent) {
        when (intent) {

            is RegisterEvent.NameChanged -> {
                // The button flag uses the new name with the phone and terms from the same
                // snapshot, so all three agree.
                stateFlow.update {
                    it.copy(
                        name = intent.name,
                        nameError = null,
                        isRegisterButtonEnabled = isFormValid(
                            name = intent.name,
                            phone = it.phone,
                            terms = it.termsAccepted
                        )
                    )
                }
            }

            is RegisterEvent.EmailChanged -> {
                // Editing the email hides any alert left by an earlier availability check. The
                // button does not depend on the email, so it is recomputed from the unchanged
                // fields.
                stateFlow.update {
                    it.copy(
                        email = intent.email,
                        emailError = null,
                        isRegisterButtonEnabled = isFormValid(
                            name = it.name,
                            phone = it.phone,
                            terms = it.termsAccepted
                        ),
                        showExistingEmailAlert = false
                    )
                }
            }

            is RegisterEvent.PhoneChanged -> {
                stateFlow.update {
                    // The phone is stored exactly as typed; it is judged by isFormValid here and
                    // by the length and region checks on submit.
                    val cleaned = intent.phone
                    it.copy(
                        phone = cleaned,
                        phoneError = null,
                        isRegisterButtonEnabled = isFormValid(
                            name = it.name,
                            phone = cleaned,
                            terms = it.termsAccepted
                        )
                    )
                }
            }

            is RegisterEvent.TermsCheckedChanged -> {
                stateFlow.update {
                    it.copy(
                        termsAccepted = intent.isChecked,
                        isRegisterButtonEnabled = isFormValid(
                            name = it.name,
                            phone = it.phone,
                            terms = intent.isChecked
                        )
                    )
                }
            }

            is RegisterEvent.PromotionsCheckedChanged -> {
                // Promotions consent takes no part in form validity, so the button flag is left as
                // it was.
                stateFlow.update { it.copy(promotionsAccepted = intent.isChecked) }
            }

            is RegisterEvent.BackClicked -> {
                // Writes nameError only when the mapping yields a value. A blank name maps to
                // FieldValidation.Valid and a non-matching one to InvalidField; a matching one
                // gives null, which leaves any existing error untouched.
                val current = stateFlow.value
                val nameErr = when {
                    current.name.isBlank() -> FieldValidation.Valid
                    !nameRegex.matches(current.name) -> FieldValidation.InvalidField
                    else -> null
                }

                if (nameErr != null) {
                    stateFlow.update { it.copy(nameError = nameErr) }
                }
            }

            is RegisterEvent.EmailCheckRequested -> {
                // Checks the phone, not the email. A blank phone gives Valid; fewer than ten
                // characters or a number rejected for region IL gives InvalidField; otherwise
                // nothing is written.
                val current = stateFlow.value
                val phoneErr = when {
                    current.phone.isBlank() -> FieldValidation.Valid
                    current.phone.length < 10 ||
                        !phoneNumberValidator.isValidForRegion("IL", current.phone) -> FieldValidation.InvalidField

                    else -> null
                }

                if (phoneErr != null) {
                    stateFlow.update { it.copy(phoneError = phoneErr) }
                }
            }

            is RegisterEvent.SubmitClicked -> {
                // current and state are the same snapshot, so the validation and the phone sent
                // later both come from it, even if fields change while coroutines run.
                val current = stateFlow.value
                val state = stateFlow.value
                var nameError = when {
                    state.name.isBlank() -> FieldValidation.Valid
                    !nameRegex.matches(state.name) -> FieldValidation.InvalidField
                    else -> null
                }
                // A phone passes only with at least ten characters and acceptance for region IL; a
                // nine-character entry yields InvalidField before the validator is even called.
                val phoneError =
                    when {
                        state.phone.isBlank() -> FieldValidation.Valid
                        state.phone.length >= 10 &&
                            phoneNumberValidator.isValidForRegion("IL", state.phone) -> null

                        else -> FieldValidation.InvalidField
                    }

                // Set errors in state
                stateFlow.update {
                    it.copy(
                        nameError = nameError,
                        phoneError = phoneError
                    )
                }

                // Terms not accepted - submission is blocked
                if (!state.termsAccepted) {
                    // Giving nameError a non-null value makes isValid false below, so without
                    // accepted terms the verification request never starts and only this
                    // continuation runs. The state already holds the earlier nameError.
                    nameError = FieldValidation.Valid
                    viewModelScope.launch {
                        ValidateFieldsWithErrorsContinuation(this@RegisterViewModel).run()
                    }
                }

                // Both errors must be null. A blank field maps to Valid, which is non-null, so a
                // blank name or phone also blocks submission.
                val isValid = phoneError == null && nameError == null
                if (isValid) {
                    stateFlow.update {
                        it.copy(isLoading = true)
                    }.also {
                        // update returns Unit, so also only orders the dispatch after loading is
                        // set. The link type is the Facebook screen id when a Facebook user is
                        // present, otherwise the plain one.
                        AnalyticsDispatcher.dispatch(
                            AnalyticsEvent(
                                FirebaseEventName.HAS_CLICKED_CONTINUE.eventName,
                                SearchParamMap.of(
                                    FirebaseAppParams.LINK_TYPE.param,
                                    if (facebookUser != null) {
                                        FirebaseScreenId.NEW_USER_FTO_FB_2FA.id
                                    } else {
                                        FirebaseScreenId.NEW_USER_FTO_2FA.id
                                    }
                                ),
                                TrackerType.FIREBASE_TRACKER_TYPE
                            )
                        )
                    }
                    // Taken from the snapshot so the coroutine sends the phone that was just
                    // validated.
                    val phone = current.phone
                    viewModelScope.launch {
                        SendPhoneVerificationContinuation(this@RegisterViewModel, phone).run()
                    }
                }
            }

            is RegisterEvent.ScreenLoaded -> {
                // Runs in viewModelScope, so it is cancelled when the view model is cleared.
                viewModelScope.launch {
                    HandleTermsClickedContinuation(this@RegisterViewModel).run()
                }
            }

            is RegisterEvent.ResumeRequested -> {
                viewModelScope.launch {
                    // send runs inside a coroutine because it may suspend once the buffer is full.
                    effectChannel.send(NavigationEvent.NavigateToWebView(PRIVACY_POLICY_URL))
                }
            }

            is RegisterEvent.SetInitialState -> {
                // Stored first because later events read these fields.
                socialUserId = intent.source
                facebookUser = intent.facebookUser
                googleUser = intent.googleUser

                val isFacebookRegistration = facebookUser != null
                val isGoogleRegistration = googleUser != null
                val isSocial = isFacebookRegistration || isGoogleRegistration

                // Track registration method for analytics
                registrationMethod = when {
                    isFacebookRegistration -> "FACEBOOK"
                    isGoogleRegistration -> "GOOGLE"
                    else -> "EMAIL"
                }
                registrationTracker.trackRegistrationMethod(
                    registerMethod = registrationMethod,
                    socialIdentifier = socialUserId
                )

                val description = when {
                    isSocial -> {
                        R.string.page_register_social_registration_description
                    }

                    else -> {
                        R.string.page_register_description
                    }
                }

                val titleRes = when {
                    isGoogleRegistration -> {
                        R.string.page_register_title_google
                    }

                    isFacebookRegistration -> {
                        R.string.page_register_title_facebook
                    }

                    else -> {
                        R.string.page_register_title
                    }
                }

                // A Google sign-up uses the account email and ignores intent.email. Every other
                // case uses the intent's email, or an empty string when it is null.
                val email = when {
                    isGoogleRegistration -> {
                        googleUser?.emailAddress.orEmpty()
                    }

                    else -> {
                        intent.email.orEmpty()
                    }
                }

                val displayName = if (isGoogleRegistration) {
                    googleUser?.displayName.orEmpty()
                } else {
                    ""
                }

                val profileImage = if (isFacebookRegistration) {
                    facebookUser?.imageUrl
                } else {
                    null
                }

                stateFlow.update {

                    // A Google display name replaces the current name only when non-blank, and the
                    // button flag is computed from that same value so it matches the stored name.
                    val newName = if (displayName.isNotBlank()) {
                        displayName
                    } else it.name

                    // showEmail is true only for Facebook, and profileImageUrl is null for
                    // everything except Facebook.
                    it.copy(
                        name = newName,
                        showEmail = isFacebookRegistration,
                        isRegisterButtonEnabled = isFormValid(
                            name = newName,
                            phone = it.phone,
                            terms = it.termsAccepted
                        ),
                        isSocialRegistration = isSocial,
                        profileImageUrl = profileImage,
                        descriptionTextRes = description,
                        titleRes = titleRes,
                        email = email
                    )
                }

                // Check if Google user has email - if so, check availability immediately
                if (isGoogleRegistration && !googleUser?.emailAddress.isNullOrEmpty()) {
                    // The !! holds because the guard just checked the same address for null and
                    // empty; the availability result then arrives asynchronously through the alert
                    // flag.
                    checkEmailAvailability(googleUser?.emailAddress!!)
                }
            }

            is RegisterEvent.LoginClicked -> {
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        FirebaseEventName.HAS_CLICKED_LINK_EXISTING_ACCOUNT.eventName,
                        TrackerType.FIREBASE_TRACKER_TYPE
                    )
                )
                // The alert is hidden first. The email is then read back from state and copied
                // into whichever social users exist.
                stateFlow.update { it.copy(showExistingEmailAlert = false) }
                val email = stateFlow.value.email
                facebookUser?.emailAddress = email
                // Each present social user launches its own authenticateUser call with the same
                // email body, so with both set, two calls are launched in separate coroutines.
                facebookUser?.let {
                    val body = UserAuthenticationBody(
                        email = email
                    )
                    viewModelScope.launch {
                        authenticateUser(body)
                    }
                }
                googleUser?.emailAddress = email
                googleUser?.let {
                    val body = UserAuthenticationBody(
                        email = email
                    )
                    viewModelScope.launch {
                        authenticateUser(body)
                    }
                }
            }

            is RegisterEvent.RegisterClicked -> {
                val currentState = stateFlow.value
                // Trimmed before both the check and the request, so surrounding spaces never reach
                // the matcher or the server.
                val email = currentState.email.trim()
                // A blank email maps to Valid, which is non-null, so it goes to the error branch
                // and no check runs; only an address that matches the pattern reaches
                // checkEmailAvailability.
                val emailError = when {
                    email.isBlank() -> FieldValidation.Valid

                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                        FieldValidation.InvalidField

                    else -> null
                }

                // No error → proceed with email availability check
                if (emailError == null) {
                    checkEmailAvailability(email)
                } else {
                    stateFlow.update {
                        it.copy(emailError = emailError)
                    }
                }
            }
        }
    }

    /**
     * Sets the loading flag synchronously, then queries on Dispatchers.IO. On success the alert
     * shows when the address is taken, and every failure path clears the loading flag so the
     * spinner cannot stay on.
     */
    private fun checkEmailAvailability(email: String) {
        stateFlow.update { it.copy(isEmailCheckLoading = true) }

        viewModelScope.launch {
            try {
                // isAvailable = true means we can register new user
                val isAvailable = withContext(Dispatchers.IO) {
                    // The result is cast; a non-Boolean value throws ClassCastException, which the
                    // generic catch below reports.
                    registrationRepository.isEmailFree(email) as Boolean
                }
                stateFlow.update {
                    it.copy(
                        isEmailCheckLoading = false,
                        showExistingEmailAlert = !isAvailable
                    )
                }
            } catch (e: ErrorResponse) {
                // ErrorResponse failures are reported and leave showExistingEmailAlert unchanged.
                CrashReporter.report(null, e)
                stateFlow.update { it.copy(isEmailCheckLoading = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                CrashReporter.report(null, e)
                stateFlow.update { it.copy(isEmailCheckLoading = false) }
            }
        }
    }

    /**
     * Requests the activation code for the state's phone, then moves on to the verification-code
     * screen with the registration details, as the submit path does.
     */
    private suspend fun sendRegistration(state: RegisterUiState, firstName: String, lastName: String, email: String) {
        // Runs off the main thread. If sendVerificationCode throws, the continuation does not run
        // and the exception propagates to the calling coroutine.
        val token = withContext(Dispatchers.IO) {
            registrationRepository.sendVerificationCode(state.phone, false)
        }
        OnActivationTokenUpdatedContinuation(this, state.copy(email = email), firstName, lastName, token).run()
    }

    /**
     * Copies the current name and email into the social user objects in place; submitRegistration
     * calls it after taking its own state snapshot.
     */
    internal fun applyNameToUser() {
        val state = stateFlow.value
        val name = state.name
        val email = state.email

        val trimmed = name.trim()

        if (trimmed.isNotEmpty() && trimmed.contains(' ')) {
            val firstSpace = trimmed.indexOf(' ')
            val firstName = trimmed.take(firstSpace)
            // lastName starts after the space. For "ab cd ef", firstName is "ab" and lastName is
            // "cd ef", so the Google displayName becomes "ab cd ef".
            val lastName = trimmed.substring(firstSpace + 1)

            facebookUser?.apply {
                this.firstName = firstName
                this.lastName = lastName
                this.emailAddress = email
            }

            googleUser?.apply {
                this.displayName = "$firstName $lastName"
                this.emailAddress = email
            }
        } else {
            // With no space after trimming, for example "ab", the names are left unchanged and
            // only the email is copied.
            facebookUser?.apply {
                this.emailAddress = email
            }

            googleUser?.apply {
                this.emailAddress = email
            }
        }
    }

    /**
     * Splits the trimmed name at its first space and updates the social users. It then sends using
     * the state read at the start of this call.
     */
    private fun submitRegistration(email: String) {
        val state = stateFlow.value

        val trimmed = state.name.trim()
        val firstName: String
        val lastName: String

        val firstSpace = trimmed.indexOf(' ')
        firstName = trimmed.substring(0, firstSpace)
        lastName = trimmed.substring(firstSpace)

        applyNameToUser()

        viewModelScope.launch {
            sendRegistration(state, firstName, lastName, email)
        }
    }

    /**
     * Decides only the register button. It uses isValid with no region and no length rule, unlike
     * the checks on submit, and the email plays no part.
     */
    private fun isFormValid(name: String, phone: String, terms: Boolean): Boolean {
        val nameValid = nameRegex.matches(name)
        val phoneValid = phoneNumberValidator.isValid(phone)
        return nameValid && phoneValid && terms
    }
}

/*
 * Holds the state and handles the events of a user-details update form, built from a list of field
 * definitions. onAction receives each event, updates the single immutable UiState in a StateFlow,
 * and writes submitted values into a JSON ObjectNode supplied earlier through handleResponse.
 * Continue validates every field, copies the values into that node and starts phone verification.
 * Submit cancels that work and runs the two back handlers. Async work runs in helper classes that
 * receive this instance, and one-shot effects go to the UI through a buffered channel.
 */
package activation.update

import androidx.lifecycle.viewModelScope
import app.registration.auth.UserAuthenticationModule
import app.account4.SuspendAction
import app.order.usecases.ClearAllOrdersContract
import app.actions.RefreshAction
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.fasterxml.jackson.databind.node.ObjectNode
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.activation.update.models.fields.AddressSelectionField
import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField
import app.chat.ChatEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notifications.RegistrationRepository
import update.presentation.FieldState
import update.presentation.UpdateUserDetailsEffect
import update.presentation.UpdateUserDetailsEvent
import update.presentation.UpdateUserDetailsUiState
import dispatchers.CoroutineDispatchers

/**
 * Dependencies are internal, so the helper classes built with this instance can reach them.
 */
internal class UserInfoUpdateViewModel(
    internal val userAuth: UserAuthenticationModule,
    internal val userApi: SuspendAction,
    internal val analyticsRepository: ChatEvents,
    internal val preferencesStore: RegistrationRepository,
    internal val ordersRepository: ClearAllOrdersContract,
    internal val logger: RefreshAction,
    internal val dispatcherProvider: CoroutineDispatchers

) : UpdateUserDetailsBaseViewModel() {
    /**
     * Request body filled in place by Continue and PromotionsAcceptedChanged; while it is null,
     * every put through the safe call is skipped.
     */
    private var action: ObjectNode? = null
    internal val userInfoNode get() = action

    private val _state = MutableStateFlow(UpdateUserDetailsUiState())
    /**
     * Internal mutable handle on the same flow that uiState exposes read-only, so state written
     * through either is seen by collectors of uiState.
     */
    internal val mutableUiState get() = _state
    override val uiState: StateFlow<UpdateUserDetailsUiState> = _state.asStateFlow()

    /**
     * Effects sent before the UI collects wait in the buffer; consumeAsFlow lets the flow be
     * collected only once.
     */
    internal val eventChannel = Channel<UpdateUserDetailsEffect>(Channel.BUFFERED)
    override val uiEventsFlow: Flow<UpdateUserDetailsEffect> = eventChannel.consumeAsFlow()

    /**
     * Field definitions kept for their validate logic and for locating AddressSelectionField
     * instances by name.
     */
    private var userInfoFields: List<UserInfoField> = emptyList()
    /**
     * Makes Submit run at most once per InitializeFields, which resets it to false.
     */
    private var handledEvent = false

    private var submissionJob: Job? = null
    private var isSubmissionInFlight = false
    /**
     * Same flag as isSubmissionInFlight. Continue sets it to true and Submit sets it back to
     * false.
     */
    internal var submitted: Boolean
        get() = isSubmissionInFlight
        set(value) { isSubmissionInFlight = value }

    // Field names whose request key differs from the field name
    private val fieldKeyAliases = hashMapOf(
        "identification" to "localIdent2",
        "CompanyAddress" to "defaultCompanyAddressId",
    )

    override fun handleResponse(optionsNode: ObjectNode?) {
        // The node reference is stored, not copied, so later puts change the caller's object.
        this.action = optionsNode
    }

    override fun onAction(event: UpdateUserDetailsEvent) {
        when (event) {
            is UpdateUserDetailsEvent.InitializeFields -> {
                // Replacing the definitions also re-arms the Submit guard.
                userInfoFields = event.fields
                handledEvent = false
                // Validity is computed from the prefilled value, so a valid prefilled field passes
                // Continue untouched. A null value becomes "". Duplicate field names keep the last
                // entry.
                val newFieldsMap = event.fields.associate { field ->
                    field.fieldName to FieldState(
                        required = field.required,
                        isValid = field.validate(field.fieldTextValue),
                        displayName = field.fieldText,
                        value = field.fieldTextValue?.toString() ?: "",
                        hasUserInteracted = false,
                        errorMessage = field.validationErrorMsg
                    )
                }
                _state.update {
                    it.copy(
                        userInfoFields = event.fields,
                        fieldsMap = newFieldsMap
                    )
                }
            }

            is UpdateUserDetailsEvent.FieldValueChanged -> {
                val currentState = _state.value
                val field = userInfoFields.find { it.fieldName == event.fieldName }
                // A name with no matching definition counts as valid.
                val isValid = field?.validate(event.value) ?: true

                val updatedMap = currentState.fieldsMap.toMutableMap()
                // Events for names missing from fieldsMap are ignored. Any edit clears the
                // form-level error flag but leaves hasUserInteracted unchanged.
                updatedMap[event.fieldName]?.let {
                    updatedMap[event.fieldName] = it.copy(value = event.value, isValid = isValid)
                    _state.update { s -> s.copy(fieldsMap = updatedMap, hasValidationErrors = false) }
                }
            }

            is UpdateUserDetailsEvent.ValidateField -> {
                val currentState = _state.value
                currentState.fieldsMap[event.fieldName]?.let { field ->
                    val updated = currentState.fieldsMap.toMutableMap()
                    // Only marks the field as touched, so its stored validity and error message
                    // can show.
                    updated[event.fieldName] = field.copy(hasUserInteracted = true)
                    _state.update { it.copy(fieldsMap = updated) }
                }
            }

            is UpdateUserDetailsEvent.AddressSelected -> {
                val currentState = _state.value
                val currentField = currentState.fieldsMap[event.fieldName]
                if (currentField != null) {
                    // The stored value is the address id, not the text, and is forced valid
                    // because it came from the selection list.
                    val updatedField = currentField.copy(
                        value = event.addressId,
                        isValid = true,
                        hasUserInteracted = true
                    )
                    val updatedMap = currentState.fieldsMap.toMutableMap().apply {
                        put(event.fieldName, updatedField)
                    }

                    val baseField = userInfoFields
                        .filterIsInstance<AddressSelectionField>()
                        .find { it.fieldName == event.fieldName }
                    // Mutates the shared definition object so the chosen text sticks with the
                    // field.
                    baseField?.chosenAddress = event.addressText

                    // Collapses the dropdown and shows the picked address text as the query.
                    _state.update {
                        it.copy(
                            fieldsMap = updatedMap,
                            expandedAddressFieldName = null,
                            addressSearchQuery = event.addressText
                        )
                    }
                }
            }

            is UpdateUserDetailsEvent.AddressSearchQueryChanged -> {
                _state.update { it.copy(addressSearchQuery = event.query) }
            }

            is UpdateUserDetailsEvent.ExpandAddressField -> {
                _state.update {
                    it.copy(
                        expandedAddressFieldName = event.fieldName,
                        addressSearchQuery = if (event.fieldName == null) "" else it.addressSearchQuery
                    )
                }
            }

            is UpdateUserDetailsEvent.TermsAcceptedChanged -> {
                _state.update { it.copy(isTermsAccepted = event.isAccepted) }
            }

            is UpdateUserDetailsEvent.PromotionsAcceptedChanged -> {
                _state.update { it.copy(isPromotionsAccepted = event.isAccepted) }
                // Promotion consent goes into the request body immediately, not only at Continue.
                action?.put("wantPromotion".replaceFirstChar { c -> c.lowercase() }, event.isAccepted)
            }

            is UpdateUserDetailsEvent.Continue -> {
                // Prevent double submit
                if (!isSubmissionInFlight) {
                    // Sent on every Continue not blocked by the flag, including ones that fail
                    // validation.
                    AnalyticsDispatcher.dispatch(
                        AnalyticsEvent(
                            FirebaseEventName.HAS_CLICKED_CONTINUE_IN_B2B_ACTIVATION.eventName,
                            TrackerType.FIREBASE_TRACKER_TYPE
                        )
                    )

                    val currentState = _state.value
                    val updatedMap = currentState.fieldsMap.toMutableMap()
                    var hasErrors = false
                    // Stays null unless a field named exactly "CellNumber" passes the check, which
                    // makes the general-error path below.
                    var userPhone: String? = null
                    var userEmail = ""

                    currentState.fieldsMap.forEach { (fieldName, fieldState) ->
                        val value = fieldState.value
                        // Only required fields block. An invalid optional field falls through and
                        // is still written to the node.
                        if (fieldState.required && !fieldState.isValid) {
                            hasErrors = true
                            updatedMap[fieldName] = fieldState.copy(hasUserInteracted = true)
                        } else {
                            if (fieldName == "CellNumber") {
                                userPhone = value
                            }

                            // Case-insensitive, so "Email" and "EMAIL" both match.
                            if (fieldName.lowercase() == "email") {
                                userEmail = value
                            }

                            // Aliases rename keys, then the first character is lowercased. For
                            // example "CellNumber" becomes "cellNumber" and "identification"
                            // becomes "localIdent2".
                            val key = fieldKeyAliases[fieldName] ?: fieldName
                            if (key == "defaultCompanyAddressId") {
                                // The company address id is sent as a number: "12" becomes 12, and
                                // "" or non-numeric text becomes 0.
                                action?.put(
                                    key.replaceFirstChar { c -> c.lowercase() },
                                    value.toIntOrNull() ?: 0
                                )
                            } else {
                                action?.put(key.replaceFirstChar { c -> c.lowercase() }, value)
                            }
                        }
                    }

                    // Valid fields were already written into the node before this check. Failing
                    // required fields are marked touched so their errors appear.
                    if (hasErrors) {
                        _state.update { it.copy(fieldsMap = updatedMap, hasValidationErrors = true) }
                        viewModelScope.launch {
                            handleSubmitFieldsError()
                        }
                    } else {
                        // The return leaves onAction before the flag or the loading state is set,
                        // so Continue can be retried.
                        if (userPhone == null) {
                            viewModelScope.launch {
                                handleSubmitGeneralError()
                            }
                            return
                        }
                        // Set before launching so a second Continue arriving meanwhile is ignored.
                        isSubmissionInFlight = true
                        _state.update { it.copy(isLoading = true) }

                        submissionJob?.cancel()
                        // userPhone is a captured var, so it cannot be smart-cast; it was checked
                        // non-null just above.
                        submissionJob = viewModelScope.launch {
                            sendPhoneVerification(
                                userPhone!!,
                                userEmail
                            )
                        }
                    }
                }
            }

            is UpdateUserDetailsEvent.Back -> {
                // The Back event runs handleTermsLink.
                viewModelScope.launch {
                    handleTermsLink()
                }
            }

            is UpdateUserDetailsEvent.Dismiss -> {
                // The Dismiss event runs handlePrivacyPolicyLink.
                viewModelScope.launch {
                    handlePrivacyPolicyLink()
                }
            }

            is UpdateUserDetailsEvent.Submit -> {
                if (!handledEvent) {
                    handledEvent = true
                    // Cancels any phone verification still running and clears the flag and loading
                    // state, so a later Continue can submit again.
                    submissionJob?.cancel()
                    submissionJob = null
                    isSubmissionInFlight = false
                    _state.update { it.copy(isLoading = false) }
                    // The two handlers run as separate coroutines, so neither waits for the other
                    // and their completion order is not fixed.
                    viewModelScope.launch {
                        handleBackClicked()
                    }
                    viewModelScope.launch {
                        handleBackClickedLogout()
                    }
                }
            }
        }
    }

    // The suspend bodies below live in their own classes (Handle*Coroutine, SendPhoneVerificationCoroutine).
    private suspend fun handleSubmitFieldsError() = HandleSubmitFieldsErrorCoroutine(this).invoke()
    /**
     * Each helper call builds a fresh helper object around this view model and suspends until its
     * invoke returns.
     */
    private suspend fun handleSubmitGeneralError() = HandleSubmitGeneralErrorCoroutine(this).invoke()
    /**
     * Receives the phone and email collected by Continue.
     */
    private suspend fun sendPhoneVerification(phone: String, email: String) = SendPhoneVerificationCoroutine(this, phone, email).invoke()
    private suspend fun handleTermsLink() = HandleTermsLinkCoroutine(this).invoke()
    private suspend fun handlePrivacyPolicyLink() = HandlePrivacyPolicyLinkCoroutine(this).invoke()
    private suspend fun handleBackClicked() = HandleBackClickedCoroutine(this).invoke()
    private suspend fun handleBackClickedLogout() = HandleBackClickedLogoutCoroutine(this).invoke()
}

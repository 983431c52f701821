/*
 * Drives the update-password form by applying each UiEvent in handleIntent to one MutableStateFlow
 * of UpdatePasswordUiState. One-shot UiEffects go out through a buffered channel. Submit runs the
 * strength check, then the match check, then calls the repository on the IO dispatcher. Success, a
 * failed Result2 and a thrown exception each become a different effect. The password and token
 * passed to the setters are stored in fields and read only when a submit request is built or
 * succeeds.
 */
package password.update.viewmodel

import androidx.lifecycle.viewModelScope
import app.account2.AccountDataSource
import app.flowstate.ApiError
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.flowstate.isSuccess
import app.lifecycle.CrashReporter
import app.password2.UiEffect
import app.password2.UiEvent
import app.password2.UpdatePasswordUiState
import com.alvora.tbapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class UpdatePasswordViewModel(private val repository: AccountDataSource) : BaseUpdatePasswordViewModel() {

    /**
     * Set through setPassword and passed as the first argument of requestAccount, where null
     * becomes an empty string.
     */
    private var password: String? = ""
    /**
     * Forwarded unchanged in NavigateToSuccess after a successful request.
     */
    private var token: String? = null

    private val state = MutableStateFlow(UpdatePasswordUiState())
    override val uiState: StateFlow<UpdatePasswordUiState> = state.asStateFlow()

    /**
     * BUFFERED lets send queue effects while no collector is active, and receiveAsFlow hands each
     * effect to only one collector.
     */
    private val events = Channel<UiEffect>(Channel.BUFFERED)
    override val effects = events.receiveAsFlow()

    /**
     * Loading ends first so the form can be used again. A DefaultRemoteError then maps to the
     * network-unavailable string, and any other cause shows its own message. When that message is
     * null or empty, the general error string is shown instead.
     */
    private suspend fun emitError(error: ErrorCause) {
        state.update { it.copy(isLoading = false) }
        when {
            error is ApiError.RemoteError.DefaultRemoteError -> {
                events.send(UiEffect.ShowSnackbar(R.string.error_message_network_unavailable))
            }
            else -> {
                val message = error.message
                if (!message.isNullOrEmpty()) events.send(UiEffect.ShowError(message))
                else events.send(UiEffect.ShowSnackbar(R.string.error_message_general))
            }
        }
    }

    override fun handleIntent(intent: UiEvent) {
        when (intent) {
            is UiEvent.PasswordChanged -> {
                val newPassword = intent.password
                // Editing the password clears earlier strength and mismatch errors. Submit stays
                // enabled only while both fields are non-empty, so password "a" with an empty
                // confirmation leaves it disabled.
                state.update {
                    it.copy(
                        password = newPassword,
                        passwordErrors = emptyList(),
                        confirmPasswordError = null,
                        isSubmitButtonEnabled = newPassword.isNotEmpty() && it.confirmPassword.isNotEmpty()
                    )
                }
            }

            is UiEvent.ConfirmPasswordChanged -> {
                val newConfirmPassword = intent.confirmPassword
                state.update { ps ->
                    val isEnabled = ps.password.isNotEmpty() && newConfirmPassword.isNotEmpty()
                    ps.copy(confirmPassword = newConfirmPassword, confirmPasswordError = null, isSubmitButtonEnabled = isEnabled)
                }
            }

            is UiEvent.Dismiss -> {
                // Dismiss toggles whether the password field is visible.
                state.update { it.copy(isPasswordVisible = !it.isPasswordVisible) }
            }

            is UiEvent.Retry -> {
                // Retry toggles whether the confirmation field is visible.
                state.update { it.copy(isConfirmPasswordVisible = !it.isConfirmPasswordVisible) }
            }

            is UiEvent.Clear -> {
                // Clear runs the strength check on the password currently in state.
                validatePasswordStrength()
            }

            is UiEvent.Cancel -> {
                val current = state.value
                // No mismatch is reported while the confirmation is still empty.
                if (current.confirmPassword.isEmpty()) return
                val isMatch = current.password == current.confirmPassword
                state.update {
                    it.copy(confirmPasswordError = if (isMatch) null else R.string.update_password_page_error_passwords_not_match)
                }
            }

            is UiEvent.Submit -> {
                // This snapshot still holds the current password after validation, because
                // validatePasswordStrength only writes passwordErrors.
                val current = state.value
                validatePasswordStrength()
                // State is read again here because validation has just written passwordErrors. An
                // empty password skips the check and so gets past this step.
                if (state.value.passwordErrors.isNotEmpty()) return

                if (current.password != current.confirmPassword) {
                    state.update { it.copy(confirmPasswordError = R.string.update_password_page_error_passwords_not_match) }
                    return
                }
                state.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    try {
                        // The repository call runs on the IO dispatcher, and the result is handled
                        // back in viewModelScope's context.
                        val result = withContext(Dispatchers.IO) {
                            return@withContext repository.requestAccount(password.orEmpty(), current.password)
                        }
                        if (result.isSuccess()) {
                            state.update { it.copy(isLoading = false) }
                            events.send(UiEffect.NavigateToSuccess(token))
                        } else {
                            // Any result that is not a success is cast to Result2.Failed to reach
                            // its cause.
                            emitError((result as Result2.Failed).cause)
                        }
                    } catch (e: Exception) {
                        // A thrown exception is logged with no extra context, loading is cleared,
                        // and the general error snackbar is shown.
                        CrashReporter.logException(null, e)
                        state.update { it.copy(isLoading = false) }
                        events.send(UiEffect.ShowSnackbar(R.string.error_message_general))
                    }
                }
            }
        }
    }

    // A strong password has at least 8 characters with an uppercase letter, a lowercase letter and a digit.
    private fun validatePasswordStrength() {
        val input = state.value.password
        // An empty password returns early and leaves the existing passwordErrors unchanged.
        if (input.isEmpty()) return

        fun isStrong(value: String): Boolean {
            if (value.length < 8) return false
            if (!value.any(Char::isUpperCase)) return false
            if (!value.any(Char::isLowerCase)) return false
            if (!value.any(Char::isDigit)) return false
            return true
        }
        // For example, "abcdefg1" lacks an uppercase letter and gets the requirements error, while
        // "Abcdefg1" passes and clears the errors.
        val errors = if (isStrong(input)) emptyList() else listOf(R.string.update_password_page_error_password_requirements)
        state.update { it.copy(passwordErrors = errors) }
    }

    override fun setPassword(password: String?) {
        this.password = password
    }

    override fun setToken(token: String?) {
        this.token = token
    }
}

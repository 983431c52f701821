package app.auth.ui

import com.alvora.tbapp.features.registration.userverification.ScreenState

/**
 * The defaults give an empty form with no code or error, confirm and resend disabled, and the
 * LOGIN state.
 */
data class VerificationCodeUiState(
    val code: String = "",

    val username: String = "",
    val description: String = "",

    val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,

    val isResendEnabled: Boolean = false,
    val resendCountdownText: String = "",

    val screenState: ScreenState = ScreenState.LOGIN,
) {
    /** The server's reason for a refused code, which the view model keeps in [description]; null while there is none. */
    val codeError: String? get() = description.ifEmpty { null }
}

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

    val codeError: String? = null,

    val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,

    val isResendEnabled: Boolean = false,
    val resendCountdownText: String = "",

    val screenState: ScreenState = ScreenState.LOGIN,
)

/*
 * Holds the password login form's state; the defaults describe an empty, idle form with login
 * disabled.
 */
package app.account.ui

data class PasswordAuthUiState(
    val email: String = "",
    val password: String = "",
    val passwordErrorResId: Int? = null,
    val isPasswordVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isLoginButtonEnabled: Boolean = false,
)

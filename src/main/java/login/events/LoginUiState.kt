/*
 * Login screen state: entered email, its error, loading flag and which buttons show.
 */
package login.events

data class LoginUiState(
    val email: String = "",
    val emailError: String? = null,
    val isLoading: Boolean = false,
    val isLoginButtonEnabled: Boolean = false,
    val showGuestButton: Boolean = false,
    val showFacebookButton: Boolean = true
)

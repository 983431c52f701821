/*
 * Immutable form snapshot defaulting to empty fields, no errors, hidden text, idle and submit
 * disabled; errors are Int codes, with null meaning none.
 */
package app.password2

data class UpdatePasswordUiState(
    val password: String = "",
    val confirmPassword: String = "",
    val passwordErrors: List<Int> = emptyList(),
    val confirmPasswordError: Int? = null,
    val isPasswordVisible: Boolean = false,
    val isConfirmPasswordVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isSubmitButtonEnabled: Boolean = false
)

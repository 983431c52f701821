/*
 * Closed set of inputs: two field edits carrying text, plus five payload-free singleton actions.
 */
package app.password2

sealed class UiEvent {
    data class PasswordChanged(val password: String) : UiEvent()
    data class ConfirmPasswordChanged(val confirmPassword: String) : UiEvent()
    object Submit : UiEvent()
    object Retry : UiEvent()
    object Clear : UiEvent()
    object Dismiss : UiEvent()
    object Cancel : UiEvent()
}

/*
 * Closed set of one-off outputs; Empty is a plain class, so its instances compare only by
 * identity.
 */
package app.password2

sealed class UiEffect {
    data class ShowError(val message: String) : UiEffect()
    data class ShowSnackbar(val messageRes: Int) : UiEffect()
    data class NavigateToSuccess(val source: String?) : UiEffect()
    class Empty : UiEffect()
}

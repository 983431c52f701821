/*
 * Defines a closed set of navigation and feedback outcomes that a consumer can match exhaustively
 * with a when expression. Cases without parameters are singletons. Cases that need data carry it
 * as data class properties, which are compared by value.
 */
package app.auth.ui

import com.alvora.tbapp.features.account.models.User

sealed class NavigationEvent {
    object NavigateToBack : NavigationEvent()
    object NavigateToCart : NavigationEvent()
    data class NavigateToHome(val isUnauthorizedUser: Boolean, val source: String?) : NavigationEvent()
    data class NavigateToActivateMoneyCard(
        val isPasswordReset: Boolean,
        val source: String?,
        val moneyCardType: String
    ) : NavigationEvent()
    data class NavigateToUpdatePassword(
        val source: String?,
        val sessionToken: String?,
        val userToken: String?
    ) : NavigationEvent()
    data class NavigateToUpdateUserDetails(
        val user: User,
        val source: String?) : NavigationEvent()

    data class NavigateToAccountUpdateSuccess(val source: String?) : NavigationEvent()
    object NavigateToLogin : NavigationEvent()
    /**
     * Unlike the object cases, Dismiss is a plain class, so each instance is equal only to itself.
     */
    class Dismiss : NavigationEvent()

    data class ShowError(val message: String) : NavigationEvent()
    object ResetNavigation : NavigationEvent()
    data class ShowSnackbar(val messageRes: Int) : NavigationEvent()
}

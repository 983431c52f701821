/*
 * Lists the one-off requests the home navigation view model sends to the screen. Objects carry no
 * data, while data classes carry the user, the message or the deep link, and the deep links may be
 * null.
 */
package app.home2.model

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.deeplink.models.AccountDeepLink
import com.alvora.tbapp.features.deeplink.models.OrderSuccessDeepLink

/** What the home navigation view model asks the home screen to do. */
sealed class ViewModelEvents {
    object LocationAddressFound : ViewModelEvents()
    object LocationAddressNotFound : ViewModelEvents()
    object LocationError : ViewModelEvents()
    object NetworkError : ViewModelEvents()
    object UpdateUserDetailsRequired : ViewModelEvents()
    object PasswordResetRequired : ViewModelEvents()
    /**
     * Carries the user whose money card needs activating.
     */
    data class MoneyCardActivationRequired(val user: User) : ViewModelEvents()
    data class GeneralError(val message: String?) : ViewModelEvents()
    data class OnAccountDeepLinkClicked(val accountDeepLink: AccountDeepLink?) : ViewModelEvents()
    data class OnOrderSuccessDeepDeepLinkClicked(val orderSuccessDeepLink: OrderSuccessDeepLink?) : ViewModelEvents()
}

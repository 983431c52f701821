/*
 * Closed set of navigation targets, so a receiver can branch over it with an exhaustive when; only
 * the verification-code target carries data, and the others are singletons compared by identity.
 */
package app.navigation

import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse

/**
 * Represents navigation events in the app.
 */
sealed class NavigationEvent {
    object NavigateBack : NavigationEvent()
    object NavigateHome : NavigationEvent()
    object NavigateToLogin : NavigationEvent()
    /**
     * The only event with a payload: the email and the authentication response the
     * verification-code step needs.
     */
    data class NavigateToVerificationCode(val email: String, val userAuthentication: AuthenticationResponse) : NavigationEvent()
    object NavigateFinish : NavigationEvent()
}

/*
 * One-off login outcomes: success with a user, error messages, dismissal, or idle.
 */
package app.account.ui

import com.alvora.tbapp.features.account.models.User

sealed class LoginEffect {
    data class LoginSuccess(val user: User) : LoginEffect()
    data class ShowError(val message: String) : LoginEffect()
    object Dismissed : LoginEffect()
    data class ShowPasswordResetFailed(val message: String) : LoginEffect()
    /**
     * Idle is a class rather than an object, so separate instances compare unequal.
     */
    class Idle : LoginEffect()
}

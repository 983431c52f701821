/*
 * Defines the actions the account screen can dispatch: refresh, set initial state, change
 * password, reset and cancel.
 */
package app.account.ui

import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser

sealed class AccountAction {
    object Refresh : AccountAction()
    /**
     * A plain class with hand-written equals, hashCode and toString, which give it value semantics
     * over all five fields, as a data class would.
     */
    class SetInitialState(
        val facebookUser: FacebookUser?,
        val googleUser: GoogleUser?,
        val username: String,
        val source: String?,
        val isFromCheckout: Boolean
    ) : AccountAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetInitialState) return false
            return username == other.username &&
                facebookUser == other.facebookUser &&
                googleUser == other.googleUser &&
                source == other.source &&
                isFromCheckout == other.isFromCheckout
        }

        /**
         * Combines the fields in a fixed order, multiplying by 31 at each step. A null user or
         * source adds 0, so any two actions that equals accepts get the same hash.
         */
        override fun hashCode(): Int {
            var result = username.hashCode()
            result = 31 * result + (facebookUser?.hashCode() ?: 0)
            result = 31 * result + (googleUser?.hashCode() ?: 0)
            result = 31 * result + (source?.hashCode() ?: 0)
            result = 31 * result + isFromCheckout.hashCode()
            return result
        }

        override fun toString(): String =
            "SetInitialState(username=$username, facebookUser=$facebookUser, googleUser=$googleUser, source=$source, isFromCheckout=$isFromCheckout)"
    }
    /**
     * Being a data class, two changes carrying the same password text compare equal.
     */
    data class PasswordChanged(val password: String) : AccountAction()
    object Reset : AccountAction()

    object Cancel : AccountAction()
}

/*
 * Contract notified with the current user, which may be null.
 */
package app.actions

import com.alvora.tbapp.features.account.models.User

interface UserAction {
    fun onUserChanged(user: User?)
}

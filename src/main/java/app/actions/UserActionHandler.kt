/*
 * On every user change, clears the cuisines cache first, then reloads sorting options for the new
 * user, null included.
 */
package app.actions

import app.preferences2.CuisinesCache
import app.sorting.SortingOptionsSource
import com.alvora.tbapp.features.account.models.User

class UserActionHandler(
    private val userRepository: SortingOptionsSource,
    private val sessionManager: CuisinesCache
) : UserAction {

    override fun onUserChanged(user: User?) {
        sessionManager.clear()
        userRepository.loadOptions(user)
    }
}

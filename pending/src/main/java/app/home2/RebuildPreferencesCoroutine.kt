/*
 * Forwards the user given at construction to the view model's user action handler as a user
 * change.
 */
package app.home2

import com.alvora.tbapp.features.account.models.User

class RebuildPreferencesCoroutine(private val viewModel: HomeNavigationViewModel, private val user: User) {
    suspend operator fun invoke() {
        with(viewModel) {
            userActionHandler.onUserChanged(user)
        }
    }
}

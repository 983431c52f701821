/*
 * Turns each null emission of the logged-in user flow into a SignedOut event and ignores non-null
 * users.
 */
package app.home2

import app.galneto.AppEvent
import kotlinx.coroutines.flow.collect

internal class ObserveUserForSignOut(private val viewModel: HomeNavigationViewModel) {
    suspend operator fun invoke() {
        viewModel.loggedInUserFlow().collect {
            if (it == null) viewModel.updateHomeNavigationEvent(AppEvent.SignedOut)
        }
    }
}

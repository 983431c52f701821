/*
 * Marks the credit spotlight as seen by saving a false flag to shared preferences, then emitting a
 * hidden spotlight state to the view model's flow.
 */
package app.home2

import androidx.core.content.edit
import app.credit2.AlvoraCreditSpotlight

class CreditSpotlightSeenCoroutine(viewModel: HomeNavigationViewModel) {
    private val viewModel = viewModel

    suspend fun run() {
        viewModel.sharedPreferences.edit {
            this.putBoolean("should_show_alvora_credit_spotlight", false)
        }
        viewModel.alvoraCreditSpotlightFlow.emit(AlvoraCreditSpotlight(false))
    }
}

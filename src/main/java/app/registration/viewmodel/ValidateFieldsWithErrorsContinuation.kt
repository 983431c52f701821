/*
 * Sends a snackbar event on the view model's effect channel saying the terms were not accepted.
 */
package app.registration.viewmodel

import app.registration.state.NavigationEvent
import com.alvora.tbapp.R

internal class ValidateFieldsWithErrorsContinuation(private val viewModel: RegisterViewModel) {
    suspend fun run() {
        viewModel.effectChannel.send(NavigationEvent.ShowSnackbar(R.string.page_register_terms_not_accepted_error))
    }
}

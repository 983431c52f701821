/*
 * Suspends for as long as the lifecycle lasts. While it is at least STARTED, it collects
 * viewModel.streets and copies each result into the shared streets, error and menu-visibility
 * states.
 */
package editaddress

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flowstate.ResultState
import com.alvora.tbapp.features.location.models.user.Street
import editaddress.viewmodel.EditAddressViewModelBase

suspend fun EditStreetRowJob(
    lifecycle: Lifecycle,
    viewModel: EditAddressViewModelBase,
    streets: MutableState<List<Street>>,
    error: MutableState<Boolean>,
    visibleRow: MutableState<Boolean>,
    ) = lifecycle.repeatOnLifecycle(
    state = Lifecycle.State.STARTED
) {
    viewModel.streets.collect {
        when (it) {
            is ResultState.Failed -> error.value = true
            is ResultState.Success -> {
                // A non-empty list opens the menu and an empty one closes it.
                visibleRow.value = it.data.isNotEmpty()
                streets.value = it.data
                // A success clears an earlier failure, so the error shows only while the latest
                // result is a failure.
                error.value = false
            }
            else -> Unit
        }
    }
}

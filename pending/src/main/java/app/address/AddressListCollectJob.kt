/*
 * Collects the view model's location state and mirrors it into Compose state. A success replaces
 * the autocomplete item list, an error shows a general snackbar message, and any other state is
 * ignored.
 */
package app.address

import android.content.Context
import androidx.compose.runtime.MutableState
import app.flowstate.UiState
import app.lambdas.SheetState
import app.location.addresses2.AddressesViewModelBase
import app.ui.compose2.showSnackbarMessage
import autocomplete.AutoCompleteItem
import com.alvora.tbapp.R
import kotlinx.coroutines.CoroutineScope

suspend fun AddressListCollectJob(
    viewModel: AddressesViewModelBase,
    scope: CoroutineScope,
    sheet: SheetState,
    context: Context,
    items: MutableState<List<AutoCompleteItem>?>,
    isLoading: MutableState<Boolean>
) {
    viewModel.locationState.collect { state ->
        if (state is UiState.Error<List<AutoCompleteItem>>) {
            // The error message is suppressed while getBooleanState reports isLoading as true.
            if (!getBooleanState(isLoading)) {
                showSnackbarMessage(scope, sheet, context.getString(R.string.error_message_general))
            }
        } else if (state is UiState.Success<List<AutoCompleteItem>>) {
            items.value = state.data
        }
    }
}

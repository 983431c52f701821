/*
 * Collects results from errorEvents and turns each one into UI state for the address search. A
 * pending state turns loading on. A success fills the text field, the selected address and the
 * search results. An error turns loading off and may show a snackbar. In current-location mode, a
 * success also records the accuracy and may submit a private address.
 */
package app.address

import android.content.Context
import androidx.compose.runtime.MutableState
import app.flowstate.UiState
import app.address5.CompanyAddress
import app.location.addresses2.AddressesViewModelBase
import app.lambdas.SheetState
import app.ui.compose2.showSnackbarMessage
import com.alvora.tbapp.R
import controls.SearchScreenState
import flows.collectWith
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.input.TextFieldValue

suspend fun AddressResultCollectJob(
    viewModel: AddressesViewModelBase,
    scope: CoroutineScope,
    sheet: SheetState,
    context: Context,
    isLoading: MutableState<Boolean>,
    locationText: MutableState<TextFieldValue>,
    selectedAddress: MutableState<CompanyAddress?>,
    isCurrentLocation: MutableState<Boolean>,
    accuracy: MutableState<Float?>,
    searchResult: SearchScreenState,
    saveAsDefault: Boolean,
    errorShown: MutableState<Boolean>
) {
    viewModel.errorEvents.collectWith { result ->
        val state = result.state
        if (state is UiState.Pending) {
            isLoading.value = true
        } else if (state is UiState.Success<CompanyAddress?>) {
            val address = state.data
            // A null address skips the updates but still falls through to turning loading off.
            if (address != null) {
                val city = address.city
                val street = address.street
                val houseNumber = address.houseNumber
                // The house number is only included when present.
                val fullAddress = if (houseNumber != null && houseNumber.isNotEmpty()) {
                    "$street $houseNumber, $city"
                } else {
                    "$street, $city"
                }
                locationText.value = TextFieldValue(fullAddress)
                selectedAddress.value = address
                // The search is re-run with the formatted text. For example, street "Main", house
                // number "5" and city "Town" give "Main 5, Town", while an empty house number
                // gives "Main, Town".
                viewModel.setAddressSearch(locationText.value.text, true)
                searchResult.setResultsVisible(true)
                if (getBooleanState(isCurrentLocation)) {
                    accuracy.value = result.accuracy
                    val notes = address.notes
                    if (notes != null) {
                        // This is submitted only when the address has notes. The address's
                        // toString form and the caller's saveAsDefault flag are passed along.
                        viewModel.submitPrivateAddress(notes, address.toString(), saveAsDefault)
                    }
                }
            }
            isLoading.value = false
        } else if (state is UiState.Error<CompanyAddress?>) {
            isLoading.value = false
            if (!getBooleanState(isCurrentLocation) && !errorShown.value) {
                val msg = context.getString(R.string.page_search_address_current_location_not_found_text)
                showSnackbarMessage(scope, sheet, msg)
            }
            // errorShown is cleared after every error, so a true value suppresses the snackbar for
            // only one error.
            errorShown.value = false
        }
    }
}

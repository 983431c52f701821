/*
 * Reacts to a focus change by clearing the loading flag, starting an address search and turning
 * off the dialog flag. If the captured address has a display name, that name replaces the query
 * text before the search; otherwise the current query text is searched as it is.
 */
package app.address

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import app.location.addresses2.AddressesViewModelBase
import androidx.compose.ui.focus.FocusState
import com.alvora.tbapp.features.location.models.user.UserAddress

internal class AddressSelectionHandler(
    private val address: UserAddress?,
    private val isLoading: MutableState<Boolean>,
    private val searchController: AddressesViewModelBase,
    private val queryState: MutableState<TextFieldValue>,
    private val showDialogState: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {
        this.isLoading.value = false
        val row = this.address
        val controller = this.searchController
        val textValue = this.queryState
        val addressDisplayName = row?.addressDisplayName
        // Both branches search with true as the second argument; only the text differs. A null
        // address or a null display name keeps whatever is already in the query.
        if (row == null || addressDisplayName == null) {
            controller.setAddressSearch(textValue.value.text, true)
        } else {
            textValue.value = TextFieldValue(addressDisplayName)
            controller.setAddressSearch(textValue.value.text, true)
        }
        val boolState = this.showDialogState
        if (boolState.value) {
            boolState.value = false
        }
    }
}

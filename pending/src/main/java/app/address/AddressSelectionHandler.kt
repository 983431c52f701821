package app.address

import androidx.compose.runtime.MutableState
import app.location.addresses2.AddressesViewModelBase
import c2.j0_2
import com.alvora.tbapp.features.location.models.user.UserAddress

internal class AddressSelectionHandler(
    private val address: UserAddress?,
    private val isLoading: MutableState<Boolean>,
    private val searchController: AddressesViewModelBase,
    private val queryState: MutableState<n3.i0_2>,
    private val showDialogState: MutableState<Boolean>
) : (j0_2) -> Unit {

    override fun invoke(state: j0_2) {
        // Loading is cleared before any search starts.
        this.isLoading.value = false
        val row = this.address
        val controller = this.searchController
        val textValue = this.queryState
        val addressDisplayName = row?.getAddressDisplayName()
        // With no address or no display name, the current query is searched again unchanged.
        // Otherwise the query is first replaced by the display name.
        if (row == null || addressDisplayName == null) {
            controller.search(textValue.value.a.b, true)
        } else {
            textValue.value = n3.i0_2(addressDisplayName, 0L, 6)
            controller.search(textValue.value.a.b, true)
        }
        val boolState = this.showDialogState
        // The dialog flag is written only when it is set.
        if (boolState.booleanState()) {
            boolState.value = false
        }
    }
}

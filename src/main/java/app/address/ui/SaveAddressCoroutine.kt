package app.address.ui

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.flowstate.Result2 as Outcome
import app.location.privateaddress.AddPrivateAddressViewModelBase as OptionalAddressDetailsViewModel

/**
 * Saves [address]; on failure the saving flag is cleared, on success the saved address is handed to [nv].
 */
internal suspend fun saveAddressDetails(
    viewModel: OptionalAddressDetailsViewModel,
    address: UserAddress,
    nv: AddressSelectionListener,
    isSaving: MutableState<Boolean>,
) {
    // Only Failure clears isSaving; Success leaves it true and passes result.data, not address, to
    // onAddressSaved.
    when (val result = viewModel.onSaveAddressClicked(address)) {
        is Outcome.Failed -> isSaving.value = false
        is Outcome.Success -> nv.onAddressSelected(result.data)
    }
}

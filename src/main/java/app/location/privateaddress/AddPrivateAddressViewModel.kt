/*
 * Handles the add-private-address screen by passing work to injected collaborators. Saving runs
 * AddAddressOperation inside runSafely and returns that Result2 to the caller, and a successful
 * save also records an ADD modification event. Once the screen reports success, the address is
 * selected in viewModelScope, and cancelling invokes the Refreshable.
 */
package app.location.privateaddress

import androidx.lifecycle.viewModelScope
import app.flowstate.Result2
import app.location.address.AddAddressOperation
import app.location.analytics.AddressAnalyticsTracker
import app.location.usecases.AddressSelector
import app.menu.usecases.Refreshable
import com.alvora.tbapp.features.location.add.privateaddress.analytics.ModifiedAddressParamType
import com.alvora.tbapp.features.location.models.user.UserAddress
import extensions.runSafely
import kotlinx.coroutines.launch

class AddPrivateAddressViewModel(
    private val addressSaver: AddAddressOperation,
    private val addressSavedListener: AddressSelector,
    private val onCancelCallback: Refreshable,
    private val analyticsTracker: AddressAnalyticsTracker
) : AddPrivateAddressViewModelBase() {

    override fun onAddressSavedSuccessfully(userAddress: UserAddress) {
        viewModelScope.launch {
            addressSavedListener.selectAddress(userAddress)
        }
    }

    override suspend fun onSaveAddressClicked(address: UserAddress): Result2<UserAddress> {
        val result = runSafely {
            addressSaver.addAddress(address)
        }
        if (result is Result2.Success) {
            // Tracking is launched separately, so the caller gets the result without waiting for
            // analytics.
            viewModelScope.launch { analyticsTracker.trackAddressModified(
                modifiedAddressType = ModifiedAddressParamType.ADD
            )}
        }
        return result
    }

    override fun onCancel() {
        onCancelCallback.invoke()
    }
}

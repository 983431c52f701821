/*
 * Watches the activity's result state for a location outcome. True stops loading and starts a
 * current-location address search, and false only stops loading.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import com.alvora.tbapp.features.location.add.AddLocationActivity
import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption

suspend fun LocationStateCollectJob(
    activity: AddLocationActivity?,
    viewModel: AddressesViewModelBase,
    locationHelper: LocationHelper,
    isLoading: MutableState<Boolean>
) {
    // With a null activity nothing is collected and the function returns at once.
    activity?.resultState?.collect { newLocationReceived ->
        if (newLocationReceived == true) {
            isLoading.value = false
            viewModel.onAddressSearchRequested(
                locationHelper,
                AddressQuickSearchParamOption.CURRENT
            )
            // Resetting to null means the outcome is handled once, because null matches neither
            // branch.
            activity.resultState.value = null
        } else if (newLocationReceived == false) {
            isLoading.value = false
            activity.resultState.value = null
        }
    }
}

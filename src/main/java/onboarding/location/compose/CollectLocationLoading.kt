/*
 * Reacts to the activity's location-permission result. CollectLocationLoading returns at once when
 * activity or its locationPermissionResult is null; otherwise it collects that flow into a
 * LocationCollector and suspends while collection runs. For true and for false, the collector
 * passes isLoading and false to setShowLanguageMenu and writes null back to the result. A null
 * value is ignored, so a reset value triggers nothing.
 */
package onboarding.location.compose

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectLocationLoading(
    val activity: OnBoardingNavigationActivity?,
    val viewModel: AddressesViewModelBase,
    val locationHelper: LocationHelper,
    val isLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = activity ?: return
        val permissionResult = activity.locationPermissionResult ?: return
        permissionResult.collect(
            LocationCollector(
                viewModel,
                locationHelper,
                activity,
                isLoading
            )
        )
    }
}

class LocationCollector(
    val viewModel: AddressesViewModelBase,
    val locationHelper: LocationHelper,
    val activity: OnBoardingNavigationActivity,
    val isLoading: MutableState<Boolean>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            setShowLanguageMenu(isLoading, false)
            // Only a true result starts an address search, passing locationHelper and null.
            viewModel.onAddressSearchRequested(locationHelper, null)
            activity.locationPermissionResult.value = null
        } else if (value == false) {
            setShowLanguageMenu(isLoading, false)
            activity.locationPermissionResult.value = null
        }
    }
}

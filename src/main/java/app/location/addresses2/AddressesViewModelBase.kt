/*
 * Declares what an addresses screen's view model must provide: map and search inputs, address
 * selection and editing, and the state flows and event streams the UI observes. Only
 * submitMapLocation has a body, and it forwards to onAddressSearchRequested, so one override
 * serves both calls.
 */
package app.location.addresses2

import androidx.lifecycle.ViewModel
import app.flowstate.UiState
import app.location.map.MapAddressEvent
import autocomplete.AutoCompleteItem
import location.LocationEvent
import app.location.helper.LocationHelper
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class AddressesViewModelBase : ViewModel() {

    abstract fun updateMapLocation(latLng: LatLng)
    abstract fun setAddressSearch(place: String, requirePlaceDetails: Boolean)
    abstract fun onAddressSearchRequested(helper: LocationHelper, source: AddressQuickSearchParamOption?)
    /** The map's location button: the device location's address, as [onAddressSearchRequested] finds it. */
    fun submitMapLocation(helper: LocationHelper, source: AddressQuickSearchParamOption?) = onAddressSearchRequested(helper, source)
    /**
     * These are mutable state flows, so anything holding the base type can both read and write
     * them.
     */
    abstract val locationState: MutableStateFlow<UiState<List<AutoCompleteItem>>>
    abstract val selectedAddress: MutableStateFlow<Boolean?>
    abstract val pickerVisible: MutableStateFlow<UserAddress?>
    /**
     * These are read-only shared flows, so observers receive events through this type but cannot
     * emit them.
     */
    abstract val navigationEvents: SharedFlow<LocationEvent>
    abstract val errorEvents: SharedFlow<MapAddressEvent>
    abstract fun onAddressClicked(userAddress: UserAddress)
    abstract fun setCurrentLocationSelected(enabled: Boolean)
    /**
     * The place id and its display name, and whether the search was a general one.
     */
    abstract fun submitPrivateAddress(streetAddress: String, selectedAddress: String, newCompany: Boolean)
    abstract fun editAddress(source: UserAddress)
}

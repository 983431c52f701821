package app.location.addresses2

import androidx.lifecycle.ViewModel
import app.location.helper.LocationHelper
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Each subclass decides the concrete flow types behind these getters.
 */
abstract class AddressesViewModelBase : ViewModel() {

    abstract fun updateMapLocation(latLng: LatLng)
    abstract fun setAddressSearch(place: String, requirePlaceDetails: Boolean)
    abstract fun onAddressSearchRequested(helper: LocationHelper, source: AddressQuickSearchParamOption?)
    /**
     * Star-projected types let reads through but block assigning value without a cast.
     */
    abstract fun getLocationState(): MutableStateFlow<*>
    abstract fun getSelectedAddress(): MutableStateFlow<*>
    abstract fun getPickerVisible(): MutableStateFlow<*>
    abstract fun getNavigationEvents(): SharedFlow<*>
    abstract fun getErrorEvents(): SharedFlow<*>
    abstract fun onAddressClicked(userAddress: UserAddress)
    abstract fun setCurrentLocationSelected(enabled: Boolean)
    /**
     * Both address strings may be null, so implementations handle either being absent.
     */
    abstract fun submitPrivateAddress(streetAddress: String?, selectedAddress: String?, newCompany: Boolean)
    abstract fun editAddress(source: UserAddress)
}

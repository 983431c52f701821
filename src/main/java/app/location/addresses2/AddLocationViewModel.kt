/*
 * Drives an add-location screen. It turns search text into a list state of autocomplete items, and
 * turns device location or a map centre into reverse-geocoded address events. It also turns
 * chosen, saved or submitted addresses into navigation events. Each public method launches its
 * work in viewModelScope and reports only through the flows below. State flows keep their last
 * value, while these shared flows have no replay, so an emission made while nothing collects is
 * lost. Failures become UiState.Error holding a new, empty Throwable.
 */
package app.location.addresses2

import androidx.lifecycle.viewModelScope
import autocomplete.AutoCompleteItem
import app.flowstate.UiState
import app.lifecycle.CrashReporter
import app.location.analytics.AddressAnalyticsTracker
import location.LocationEvent
import app.location.helper.LocationHelper
import app.location.map.MapAddressEvent
import app.location.usecase.SharedFlowSupplier
import app.location.usecase.UserAddressSaver
import app.location.usecases.AddressSelector
import app.logging2.Logger2
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location.search.LocationAvailableFlows
import location.search.LocationFlowSource
import location.search.LocationItemFetcher
import location.search.LocationSelector
import location.search.ReverseGeocoder

class AddLocationViewModel(
    private val addressSearchSource: LocationItemFetcher,
    private val addressByLocationSource: LocationFlowSource,
    private val addressByLocationRepository: ReverseGeocoder,
    private val placesSource: LocationAvailableFlows,
    internal val analyticsTracker: AddressAnalyticsTracker,
    private val addressSelectionSource: LocationSelector,
    private val userAddressSource: UserAddressSaver,
    private val addressSaver: AddressSelector,
    private val locationProvider: SharedFlowSupplier,
) : AddressesViewModelBase() {

    companion object {
        private const val DEFAULT_ZOOM = 15f
        /**
         * Analytics run in their own coroutine, so the caller goes on at once without waiting for
         * the tracking call to finish.
         */
        private fun sendSearchAnalytics(
            viewModel: AddLocationViewModel,
            option: AddressQuickSearchParamOption?
        ) {
            viewModel.viewModelScope.launch {
                viewModel.sendQuickSearchAddressEvent(option)
            }
        }
    }

    private val _addressesState = MutableSharedFlow<MapAddressEvent>()
    /**
     * The same flow instance is exposed here, and it carries Pending and Success address events as
     * well as errors.
     */
    override val errorEvents: MutableSharedFlow<MapAddressEvent> = _addressesState

    private val _addressesStateFlow = MutableStateFlow<UiState<List<AutoCompleteItem>>>(UiState.Initial())
    override val locationState: MutableStateFlow<UiState<List<AutoCompleteItem>>> =
        _addressesStateFlow

    private val _navigationEvents = MutableSharedFlow<LocationEvent>()
    override val navigationEvents: MutableSharedFlow<LocationEvent> = _navigationEvents

    private val _selectedAddressStateFlow = MutableStateFlow<UserAddress?>(null)
    /**
     * Holds the address last passed to editAddress, and stays null until then.
     */
    override val pickerVisible: MutableStateFlow<UserAddress?> = _selectedAddressStateFlow

    private val _locationPermissionStateFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Backed by the Boolean flow that setCurrentLocationSelected writes, and stays null until that
     * is first called.
     */
    override val selectedAddress: MutableStateFlow<Boolean?> = _locationPermissionStateFlow

    override fun setAddressSearch(query: String, typing: Boolean) {
        viewModelScope.launch {
            // Pending is shown before the fetch starts. A later call starts a new coroutine
            // without cancelling earlier ones, so the list shown comes from whichever fetch
            // finishes last.
            _addressesStateFlow.value = UiState.Pending()
            try {
                val list = addressSearchSource.fetch(query, typing)
                Logger2.logValue(list)
                _addressesStateFlow.value = UiState.Success(list)
            } catch (e: Exception) {
                CrashReporter.report(null, e)
                // The real exception goes only to CrashReporter, and the UI state receives a bare
                // Throwable with no message.
                _addressesStateFlow.value = UiState.Error(Throwable())
            }
        }
    }

    override fun onAddressSearchRequested(
        locationHelper: LocationHelper,
        option: AddressQuickSearchParamOption?
    ) {
        viewModelScope.launch {
            sendSearchAnalytics(this@AddLocationViewModel, option)
            // Pending is emitted once, before the first permission value arrives.
            _addressesState.emit(MapAddressEvent(UiState.Pending()))

            // Each value from this flow is handled on its own. true starts the location path,
            // while false or null emits an error. Because the try sits inside the collector, an
            // exception only ends handling of that value, and collection keeps waiting for the
            // next one.
            placesSource.createFlow(locationHelper).collect { enabled ->
                try {
                    if (enabled == true) {
                        // collectLatest cancels any reverse geocoding still running for an older
                        // location when a newer one arrives.
                        addressByLocationSource.invoke()
                            .collectLatest { location ->
                                if (location == null) {
                                    _addressesState.emit(
                                        MapAddressEvent(
                                            UiState.Error(Throwable())
                                        )
                                    )
                                    // A null location produces one error event and then waits for
                                    // the next location instead of geocoding.
                                    return@collectLatest
                                }

                                val latLng = LatLng(location.latitude, location.longitude)
                                // Every address from here carries DEFAULT_ZOOM 15 so the map zooms
                                // in. updateMapLocation passes null for the zoom instead.
                                addressByLocationRepository.reverseGeocode(latLng)
                                    .collectLatest { address ->
                                        _addressesState.emit(
                                            MapAddressEvent(
                                                UiState.Success(address),
                                                DEFAULT_ZOOM
                                            )
                                        )
                                    }
                            }
                    } else {
                        _addressesState.emit(
                            MapAddressEvent(
                                UiState.Error(Throwable())
                            )
                        )
                    }
                } catch (e: Exception) {
                    _addressesState.emit(
                        MapAddressEvent(
                            UiState.Error(Throwable())
                        )
                    )
                }
            }
        }
    }

    override fun onAddressClicked(address: UserAddress) {
        viewModelScope.launch {
            // The result of saving the address is itself the navigation event that gets emitted.
            _navigationEvents.emit(userAddressSource.save(address))
        }
    }

    override fun setCurrentLocationSelected(selected: Boolean) {
        viewModelScope.launch {
            if (selected) {
                _locationPermissionStateFlow.value = true
            } else {
                _locationPermissionStateFlow.value = false
            }
        }
    }

    override fun submitPrivateAddress(placeId: String, displayName: String, general: Boolean) {
        viewModelScope.launch {
            // Navigation is emitted before any analytics are sent.
            val event = addressSelectionSource(placeId, displayName, general)
            _navigationEvents.emit(event)
            // Examples: general=true with Selected sends SPECIFIC, and general=true with
            // NeedsHouseNumber sends GENERAL. Empty sends GENERAL whatever general is.
            // general=false with Selected sends nothing.
            when {
                general && event is LocationEvent.Selected -> {
                    sendSearchAnalytics(
                        this@AddLocationViewModel,
                        AddressQuickSearchParamOption.SPECIFIC
                    )
                }

                (general && event is LocationEvent.NeedsHouseNumber) ||
                        event is LocationEvent.Empty
                -> {
                    sendSearchAnalytics(
                        this@AddLocationViewModel,
                        AddressQuickSearchParamOption.GENERAL
                    )
                }

                else -> Unit
            }

        }
    }

    override fun editAddress(userAddress: UserAddress) {
        viewModelScope.launch {
            // The state is updated before selectAddress suspends, so collectors see the new
            // address even if that call is slow or throws.
            _selectedAddressStateFlow.value = userAddress
            addressSaver.selectAddress(userAddress)
        }
    }

    override fun updateMapLocation(center: LatLng) {
        viewModelScope.launch {
                // Unlike the device-location path, this one emits no Pending or Error events and
                // has no try block around the geocoding.
                addressByLocationRepository.reverseGeocode(center).collectLatest { address ->
                _addressesState.emit(
                    MapAddressEvent(
                        UiState.Success(address),
                        null
                    )
                )
            }
        }
    }
}

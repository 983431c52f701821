/*
 * Backs an address-selection screen by merging six input flows into one StateFlow of rows, which
 * observeLifecycle copies into Compose state while the screen is started. Each user action
 * launches a coroutine in viewModelScope and hands this view model to a helper object whose
 * perform() does the work. Every non-null value from addressesSource.getErrors() goes through
 * onAddressSelected. setCurrentLocationState drives currentLocationStateFlow and
 * selectedAddressFlow, and both of these also feed the merged rows.
 */
package app.location.addresses2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.repeatOnLifecycle
import app.location2.AddressSelectionState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address3.AddressListProvider
import app.deeplink.routing.MiniFeedLinkHandler
import app.deeplink.routing.RestaurantListLinkHandler
import app.addresses.AddressesWithRoute
import app.flowstate.combineGroups
import app.location.helper.LocationHelper
import app.location.usecase.AddressListSupplier
import app.location.usecase.BooleanListener
import app.location.usecase.FlowSupplier
import app.location.usecase.SharedFlowSupplier
import app.location.usecase.StateFlowSupplier
import app.menu.usecases.Refreshable
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import address.repository.AddressDataSource
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState
import com.alvora.tbapp.features.location.list.ui.FilterSegmentState
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.search.LocationAvailableFlows
import location.search.SearchStateSource
import route.usecases.PendingFlowSupplier
import route.usecases.SetOrderRouteAction
import route.usecases.SetRouteAction

/**
 * locationAvailableState, addressListSupplier and pendingFlowSupplier are not kept as fields; each
 * is invoked once, while uiState is built.
 */
class AddressesListViewModel(
    private val addressesSource: AddressDataSource,
    internal val accountModule: UserDataSource,
    private val addressMapper: AddressListProvider,
    private val locationTracker: MiniFeedLinkHandler,
    private val routeProvider: RestaurantListLinkHandler,
    internal val currentLocationSource: FlowSupplier,
    internal val addressSaver: BooleanListener,
    internal val locationPermissionChecker: SharedFlowSupplier,
    locationAvailableState: StateFlowSupplier,
    addressListSupplier: AddressListSupplier,
    pendingFlowSupplier: PendingFlowSupplier,
    private val searchStateSource: SearchStateSource,
    internal val addressSelector: LocationAvailableFlows,
    internal val routeSelector: Refreshable,
    internal val selectedAddressRepository: SetRouteAction,
    internal val filterSelector: SetOrderRouteAction
) : ViewModel() {

    /**
     * Holds null until something is set; addressesFilterStateLiveData is its read-only view.
     */
    val addressesFilterState = MutableLiveData<Boolean?>()
    val addressesFilterStateLiveData: androidx.lifecycle.LiveData<Boolean?> = addressesFilterState
    val currentLocationStateFlow = MutableStateFlow(CurrentLocationState.LOADING)
    val selectedAddressFlow = MutableStateFlow<UserAddress?>(null)

    /**
     * receiveAsFlow hands each command to only one collector, so a second collector of uiStateFlow
     * would split the commands rather than both seeing them.
     */
    val addressesFlow = Channel<AddLocationNavigation>(Channel.BUFFERED)
    val uiStateFlow = addressesFlow.receiveAsFlow()

    /**
     * Recomputes the rows whenever any input changes, and a null address list is treated as empty.
     * selectedRoute comes from pendingFlowSupplier and userAddress from searchStateSource, and
     * buildList takes them in its own order. WhileSubscribed() with no timeout stops the inputs as
     * soon as the last collector leaves. Until the first result, collectors see
     * AddressesWithRoute().
     */
    val uiState = combineGroups(
        addressListSupplier.invoke(),
        selectedAddressFlow,
        pendingFlowSupplier.invoke(),
        currentLocationStateFlow,
        locationAvailableState.invoke(),
        searchStateSource.invoke()
    ) { addresses, selectedAddress, selectedRoute, locationState, isLocationAvailable, userAddress ->
        addressMapper.buildList(
            addresses.orEmpty(),
            selectedRoute,
            locationState,
            selectedAddress,
            isLocationAvailable,
            userAddress
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AddressesWithRoute())

    /**
     * Starts at DELIVERY; filterSegment is the read-only view of the same flow.
     */
    internal val filterSegmentFlow: MutableStateFlow<FilterSegmentState> =
        MutableStateFlow(FilterSegmentState.DELIVERY)
    val filterSegment: StateFlow<FilterSegmentState> = filterSegmentFlow

    init {
        // Runs for the view model's whole life and ignores null values.
        viewModelScope.launch {
            addressesSource.getErrors().collectLatest { address ->
                address?.let(::onAddressSelected)
            }
        }
    }

    /**
     * Calls both link handlers with null, then removeAddress with the chosen address, then sends a
     * HAS_CHANGED_LOCATION event to the Firebase tracker.
     */
    fun onAddressSelected(address: UserAddress) {
        locationTracker.open(null)
        routeProvider.open(null)
        addressesSource.removeAddress(address)
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CHANGED_LOCATION.eventName,
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )
    }

    fun setCurrentLocationState(hasPermission: Boolean) {
        viewModelScope.launch {
            currentLocationStateFlow.value = CurrentLocationState.LOADING

            // With permission, collectLatest suspends until the location flow completes, and each
            // emitted location sets AVAILABLE and becomes selectedAddressFlow. The final AVAILABLE
            // is assigned only after that completion. Without permission, the state goes straight
            // from LOADING to NOT_AVAILABLE.
            currentLocationStateFlow.value = if (hasPermission) {
                currentLocationSource.invoke().collectLatest {
                    currentLocationStateFlow.value = CurrentLocationState.AVAILABLE
                    selectedAddressFlow.value = it
                }
                CurrentLocationState.AVAILABLE
            } else {
                CurrentLocationState.NOT_AVAILABLE
            }
        }
    }


    fun collectCurrentLocationForAddressDialog(locationHelper: LocationHelper) {
        // Each action method launches a fresh coroutine per call, so quick repeated calls can
        // overlap; all of them are cancelled when the view model is cleared.
        viewModelScope.launch { AttachedLocationCollector(this@AddressesListViewModel, locationHelper).perform() }
    }

    fun tryAcquiringLocation(locationHelper: LocationHelper) {
        viewModelScope.launch { TryAcquiringLocationCollector(this@AddressesListViewModel, locationHelper).perform() }
    }

    fun addPrivateAddress(isFromQuickSearch: Boolean, userAddress: UserAddress?) {
        viewModelScope.launch { AddPrivateAddressAction(this@AddressesListViewModel, isFromQuickSearch, userAddress).perform() }
    }

    fun addCompanyAddress() {
        viewModelScope.launch { AddCompanyAddressAction(this@AddressesListViewModel).perform() }
    }

    fun editUserAddress(userAddress: UserAddress) {
        viewModelScope.launch { EditAddressAction(this@AddressesListViewModel, userAddress).perform() }
    }

    fun setCurrentLocationSelected(selected: Boolean) {
        viewModelScope.launch { SetCurrentLocationSelected(this@AddressesListViewModel, selected).perform() }
    }

    fun onClearSearch() {
        // Sets the value held by the flow that searchStateSource returns to null; uiState's last
        // input comes from the same supplier.
        searchStateSource.invoke().value = null
    }

    /** The sheet's rows, copied from uiState while the sheet's lifecycle is at least started. */
    val addresses = mutableStateOf<List<AddressSelectionState>>(emptyList())

    /**
     * repeatOnLifecycle collects while STARTED, cancels at STOPPED and restarts on return, and
     * returns only at DESTROYED. With WhileSubscribed, this lets uiState's inputs stop while the
     * screen is stopped. Each call adds one more collector.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        viewModelScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { addresses.value = it.addressSelectionStateList }
            }
        }
    }
}

/*
 * Drives the restaurant map screen by turning visibility changes, area searches and clicks into
 * calls on injected actions and into flows the UI observes. The first setMapVisible call starts
 * the collectors once and marks restaurantsFlow as loading. It then passes each non-null
 * current-area address to the address action, while later calls only update filterState.
 * filterState holds the last visibility value and is passed as the boolean argument to the filter
 * and address actions. ShopsStateCollector writes shopsState from outside, and the companion turns
 * restaurant lists into map cluster items.
 */
package app.restaurants.map

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import app.account.UserRepository
import app.actions.FilterSetAction
import app.actions.FilterAction
import app.actions.LoadingStateSource
import app.actions.RefreshAction
import app.actions.AddressAction
import app.actions.ServiceHolder
import app.cytevex.CyteVexUiState
import app.location.usecase.FlowSupplier as WazeLocationObservable
import app.brateren.RestaurantInfoBuilder
import app.filters.adapters.FilterStateSetter
import app.filters.adapters.FlowProvider
import delegates.FlowSupplier
import delegates.FlowSource
import app.galneto.GalneToOption
import app.restaurantlist.ui.GalneToState
import app.restaurants.map2.MapClustersRestaurant
import restaurants.list.ui.DineInEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Internal constructor values and backing flows stay reachable from other classes in the module,
 * such as ShopsStateCollector.
 */
internal class MapViewModel(
    internal val restaurantRepository: FlowSource,
    internal val filterRepository: FlowSupplier,
    private val addressUseCase: AddressAction,
    internal val currentAreaFlow: WazeLocationObservable,
    internal val currentOrderStateProvider: LoadingStateSource,
    private val mapCreatedUseCase: RefreshAction,
    private val restaurantUseCase: ServiceHolder,
    private val filterApplier: FilterAction,
    private val filterTaker: FilterSetAction,
    internal val userUseCase: FlowProvider,
    private val businessTypeFilter: FilterStateSetter,
    internal val restaurantStateMapper: RestaurantInfoBuilder,
    private val userRepository: UserRepository
):
    MapViewModelBase() {

    companion object {
        /**
         * Returns items for every restaurant when there are no filters. Otherwise it keeps a
         * restaurant only if all predicates accept it, checking them in order and stopping at the
         * first rejection: with filters [a, b], a restaurant rejected by a never reaches b. Any
         * exception thrown while filtering or mapping is printed and turns the whole result into
         * an empty list.
         */
        internal fun filterRestaurants(
            listWithDistances: ArrayList<Restaurant>,
            filterItems: List<GalneToOption>,
            favoriteRestaurantIds: Set<String>,

        ): List<MapClustersRestaurant> {
            return  if (filterItems.isEmpty()) {
                listWithDistances.toRestaurantItems(favoriteRestaurantIds)
            } else {
                // Loops over a copy, so changes to the caller's list do not affect the pass in
                // progress.
                val filter = ArrayList(filterItems)
                try {
                    // Create a new list to hold the filtered restaurants
                    val filteredList = ArrayList<Restaurant>()
                    
                    // Iterate through restaurants one by one
                    for (restaurant in listWithDistances) {
                        var passesAllFilters = true
                        
                        // Check against each filter
                        for (filterOption in filter) {
                            // Apply the predicate
                            if (!filterOption.predicate(restaurant)) {
                                passesAllFilters = false
                                break
                            }
                        }
                        
                        if (passesAllFilters) {
                            filteredList.add(restaurant)
                        }
                    }
                    
                    filteredList.toRestaurantItems(favoriteRestaurantIds)
                } catch (e: Exception) {
                    // If anything goes wrong, return an empty list
                    println("Error in safeFilter: ${e.message}")
                    listOf()
                }
            }

        }

        /**
         * Copies the list and then maps it, marking an item as a favorite when the set contains
         * the restaurant id's toString text, so ids are matched as strings.
         */
        private fun ArrayList<Restaurant>.toRestaurantItems(favoriteRestaurantIds: Set<String>) =
            ArrayList(this).map {
                MapClustersRestaurant(it, favoriteRestaurantIds.contains(it.id.toString()))
            }
    }

    /**
     * Holds the last value given to setMapVisible and is false until then.
     */
    internal val filterState = MutableStateFlow(false)
    /**
     * The first setMapVisible call sets this and nothing resets it, so the setup runs once per
     * view model.
     */
    private var mapCreated : Boolean = false
    internal  var lastAddress: UserAddress? = null

    internal val _favoriteRestaurantIds = MutableStateFlow<Set<String>>(emptySet())


    /**
     * ShopsStateCollector writes this backing state, and shopsState exposes the same instance.
     */
    internal val _shopsState = MutableStateFlow(GalneToState())
    override val shopsState: MutableStateFlow<GalneToState> = _shopsState

    /**
     * Has no replay, so an event emitted while nothing collects is never delivered.
     */
    private val restaurantEventsFlow = MutableSharedFlow<DineInEvent>()
    override val restaurantEvents: MutableSharedFlow<DineInEvent> = restaurantEventsFlow

    private val _latLngState = MutableStateFlow<LatLng?>(null)
    override val latLngState: MutableStateFlow<LatLng?> = _latLngState


    internal val _shopsOrAllState = MutableStateFlow(RestaurantListShopsOrAllFilterState.ALL)

    /**
     * Starts in the default UI state, and setMapVisible and searchRestaurantOnCurrentArea switch
     * it to loading through CyteVexUiState.startLoading.
     */
    override val restaurantsFlow = MutableStateFlow(CyteVexUiState())

    /**
     * Forwards the option with the current visibility flag and a constant true.
     */
    override fun applyFilter(filter: GalneToOption) {
        filterApplier.applyFilter(filter, filterState.value, true)
    }

    /**
     * Refreshes by invoking the injected refresh action with no arguments.
     */
    override fun refreshFilters()  {

        val tmpState = filterState.value
        mapCreatedUseCase.invoke()

        }



    private val _companyUserState = MutableStateFlow(false)
    override val companyUserState: MutableStateFlow<Boolean> = _companyUserState

    /**
     * Loads the user once at construction. companyUserState becomes true only for a non-null user
     * whose isCompanyUser is true.
     */
    init {
        viewModelScope.launch {
            val user = userRepository.getUser()
            _companyUserState.value = user?.isCompanyUser == true
        }
    }


    override fun onAddressClicked() {
        viewModelScope.launch {
            restaurantEventsFlow.emit(DineInEvent.OnDineInShown)
        }
    }

    /**
     * Records visibility on every call. Only the first call launches collector setup and the area
     * observer.
     */
    override fun setMapVisible(visible: Boolean) {


        filterState.value = visible
        if (!mapCreated) {
            viewModelScope.launch {
                // Runs in its own coroutine, so this method returns without waiting for the setup.
                setupCollectors(this@MapViewModel)
            }
            mapCreated = true

        viewModelScope.launch {
            restaurantsFlow.update { currentVal ->
                CyteVexUiState.startLoading(currentVal)
            }

            // Invokes the supplier to get the flow, skips null emissions and reads filterState at
            // each emission, so later visibility changes apply to later addresses.
            currentAreaFlow().collect {
                 if (it != null){
                     addressUseCase.selectAddress(it, filterState.value)
                 }

            }
        }

        }
    }
    private suspend fun restaurantEvents() {
        currentOrderStateProvider.loadingState(filterState.value).collect { }
    }

    /**
     * Emits a click event with the restaurant, the dine-in flag and the address, and the event is
     * lost if no collector is active.
     */
    override fun onRestaurantClicked(
        restaurant: Restaurant,
        isFromDineIn: Boolean,
        currentAddress: UserAddress?
    ) {
        viewModelScope.launch {
            restaurantEventsFlow.emit(
                DineInEvent.OnRestaurantClicked(restaurant, isFromDineIn, currentAddress)
            )
        }
    }

    /**
     * Works like applyFilter but goes through the separate set action.
     */
    override fun applyFilterTake(filter: GalneToOption) {
       filterTaker.applyFilter(filter,  filterState.value, true)
    }

    /**
     * Marks loading, stores the searched point in latLngState, then selects an address built only
     * from its latitude and longitude, leaving other fields at their defaults.
     */
    override fun searchRestaurantOnCurrentArea(latLng: LatLng) {
        viewModelScope.launch {
           restaurantsFlow.update {
               CyteVexUiState.startLoading(it)
           }
            _latLngState.value = latLng
            addressUseCase.selectAddress(UserAddress(
                addressLat = latLng.latitude,
                addressLong = latLng.longitude
            ), filterState.value)
        }
    }

    /**
     * Passes the state straight to the injected setter.
     */
    override fun setBusinessTypeFilter(currentBusinessTypeFilterState: BusinessTypeFilterState) {
        businessTypeFilter.setBusinessTypeFilter(currentBusinessTypeFilterState)
    }

}

package app.restaurants.map

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import app.account.UserRepository
import app.actions.ApplyRestaurantsFilterTakeUseCase
import app.actions.ApplyRestaurantsFilterUseCase
import app.actions.CurrentOrderStateProvider
import app.actions.MapCreatedUseCase
import app.actions.SetAddressUseCase
import app.cart.SetCurrentCartRestaurantUseCase
import app.cytevex.CyteVexUiState
import app.location.WazeLocationObservable
import app.mapping.GalneToMapper
import app.preferences.BusinessTypeFilterHandler
import app.preferences.CurrentUserProvider
import app.restaurantdata.FiltersManager
import app.restaurantdata.RestaurantsListRepository
import app.galneto.GalneToOption
import app.restaurantlist.ui.GalneToState
import app.restaurants.map2.MapClustersRestaurant
import restaurants.list.ui.DineInEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MapViewModel(
    private val restaurantRepository: RestaurantsListRepository,
    private val filterRepository: FiltersManager,
    private val addressUseCase: SetAddressUseCase,
    private val currentAreaFlow: WazeLocationObservable,
    private val currentOrderStateProvider: CurrentOrderStateProvider,
    private val mapCreatedUseCase: MapCreatedUseCase,
    private val restaurantUseCase: SetCurrentCartRestaurantUseCase,
    private val filterApplier: ApplyRestaurantsFilterUseCase,
    private val filterTaker: ApplyRestaurantsFilterTakeUseCase,
    private val userUseCase: CurrentUserProvider,
    private val businessTypeFilter: BusinessTypeFilterHandler,
    private val restaurantStateMapper: GalneToMapper,
    private val userRepository: UserRepository
):
    MapViewModelBase() {

    companion object {
        /**
         * A restaurant stays only if every filter predicate accepts it; any exception discards the
         * whole result and yields an empty list instead of crashing.
         */
        private fun filterRestaurants(
            listWithDistances: ArrayList<Restaurant>,
            filterItems: List<GalneToOption>,
            favoriteRestaurantIds: Set<String>,

        ): List<MapClustersRestaurant> {
            // With no active filters, every restaurant is shown.
            return  if (filterItems.isEmpty()) {
                listWithDistances.toRestaurantItems(favoriteRestaurantIds)
            } else {
                // Iterates a copy, so changes to the caller's list during filtering do not affect
                // this pass.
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
                                // One failing predicate is enough, so the remaining filters are
                                // skipped.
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
         * Favorites are matched by the id's string form, e.g. id 42 matches "42" in the set.
         */
        private fun ArrayList<Restaurant>.toRestaurantItems(favoriteRestaurantIds: Set<String>) =
            ArrayList(this).map {
                MapClustersRestaurant(it, favoriteRestaurantIds.contains(it.id.toString()))
            }
    }

    /**
     * Current map visibility, passed as the flag to every filter and address use case.
     */
    private val filterState = MutableStateFlow(false)
    /**
     * Guards the one-time startup in setMapVisible.
     */
    private var mapCreated : Boolean = false
    private  var lastAddress: UserAddress? = null

    private val _favoriteRestaurantIds = MutableStateFlow<Set<String>>(emptySet())


    internal val _shopsState = MutableStateFlow(GalneToState())
    override val shopsState: MutableStateFlow<GalneToState> = _shopsState

    private val restaurantEventsFlow = MutableSharedFlow<DineInEvent>()
    override val restaurantEvents: MutableSharedFlow<DineInEvent> = restaurantEventsFlow

    private val _latLngState = MutableStateFlow<LatLng?>(null)
    override val latLngState: MutableStateFlow<LatLng?> = _latLngState


    private val _shopsOrAllState = MutableStateFlow(RestaurantListShopsOrAllFilterState.ALL)

    override val restaurantsFlow = MutableStateFlow(CyteVexUiState())

    override fun applyFilter(filter: GalneToOption) {
        filterApplier.invoke(filter, filterState.value, true)
    }

    override fun refreshFilters()  {

        val tmpState = filterState.value
        mapCreatedUseCase.invoke(tmpState)

        }



    private val _companyUserState = MutableStateFlow(false)
    override val companyUserState: MutableStateFlow<Boolean> = _companyUserState

    /**
     * Stays false until the user loads; a missing user also counts as not a company user.
     */
    init {
        viewModelScope.launch {
            val user = userRepository.getUser()
            _companyUserState.value = user?.isCompanyUser() == true
        }
    }


    /**
     * Launched because emit on this SharedFlow suspends until every subscriber has taken the
     * event; with no subscriber the event is dropped.
     */
    override fun onAddressClicked() {
        viewModelScope.launch {
            restaurantEventsFlow.emit(DineInEvent.OnDineInShown)
        }
    }

    override fun setMapVisible(visible: Boolean) {


        // Stored before the first-time check so the location collector below sees it; later calls
        // only change this flag, which each location update reads afresh.
        filterState.value = visible
        // Only the first call starts the collectors; they run until their flows complete or
        // viewModelScope is cancelled.
        if (!mapCreated) {
            viewModelScope.launch {
                restaurantEvents()
            }
            mapCreated = true

        viewModelScope.launch {
            restaurantsFlow.update { currentVal ->
                currentVal.startLoading()
            }

            currentAreaFlow().collect {
                 // Location updates without a value are skipped.
                 if (it != null){
                     addressUseCase.invoke(it, filterState.value)
                 }

            }
        }

        }
    }
    private suspend fun restaurantEvents() {
        // Values are discarded; collecting only keeps the provider's flow active.
        currentOrderStateProvider.invoke().collect { }
    }

    override fun onRestaurantClicked(
        restaurant: Restaurant,
        isFromDineIn: Boolean,
        currentAddress: UserAddress?
    ) {
        viewModelScope.launch {
            restaurantEventsFlow.emit(
                DineInEvent.OnDineInRestaurantClicked(restaurant, isFromDineIn, currentAddress)
            )
        }
    }

    override fun applyFilterTake(filter: GalneToOption) {
       filterTaker(filter,  filterState.value, true)
    }

    override fun searchRestaurantOnCurrentArea(latLng: LatLng) {
        viewModelScope.launch {
           // Loading starts before the address changes, so the UI shows progress for the new
           // search.
           restaurantsFlow.update {
               it.startLoading()
           }
            _latLngState.value = latLng
            // The address carries only these coordinates; its other fields keep their defaults.
            addressUseCase.invoke(UserAddress(
                addressLat = latLng.latitude,
                addressLong = latLng.longitude
            ), filterState.value)
        }
    }

    override fun setBusinessTypeFilter(currentBusinessTypeFilterState: BusinessTypeFilterState) {
        businessTypeFilter.setBusinessTypeFilter(currentBusinessTypeFilterState)
    }

}

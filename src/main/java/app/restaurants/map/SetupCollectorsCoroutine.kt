/*
 * Keeps the map view model's restaurant state current by collecting its data sources in
 * coroutines. A launched collector reloads the loading state for each filter toggle and hands it
 * to ShopsStateCollector. Two combined flows each build a filtered list, one for dine-in and one
 * for pickup, from repository data, shops state, a business-type choice and favourite ids. A final
 * combine picks one list by the dine-in flag, tracks address changes and publishes a
 * CyteVexUiState to restaurantsFlow. That last collect suspends the caller.
 */
package app.restaurants.map

import app.galneto.GalneToOption
import app.cytevex.CyteVexUiState
import com.google.android.gms.maps.model.LatLng
import app.restaurants.dinein3.RestaurantsCollection
import app.restaurantlist.ui.GalneToState
import kotlinx.coroutines.flow.Flow
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.setupCollectors(viewModel: MapViewModel) {
    // Launched separately because collect suspends, and running it inline would keep the combines
    // below from ever starting; nested collects run in sequence, so a toggle waits until the
    // previous inner flow completes.
    launch {
        viewModel.filterState
            .collect { toggle ->
                (viewModel.currentOrderStateProvider
                    .loadingState(toggle) as Flow<GalneToState>)
                    .collect(ShopsStateCollector(viewModel))
            }
    }

    val toDineInFlow = combine(
        viewModel.filterRepository() as Flow<RestaurantsCollection>,
        viewModel.shopsState,
        viewModel.userUseCase(),
        viewModel._favoriteRestaurantIds
    ) { restaurantsResponse, shopsSW, userSW, selectedIds ->
        val mappedRestaurants = restaurantsResponse.restaurants
            .filterIsInstance<Restaurant>()
            .map { restaurant ->
                restaurant
                    .apply {
                        // apply changes each Restaurant instance in place rather than copying it,
                        // so route and metadata are written onto the response's own objects.
                        selectedRoute = SelectedRoute.SITTING.value
                        metadata = RestaurantMetadata(
                                viewModel.restaurantStateMapper.buildRestaurantInfo(this, false)
                        )
                    }
            }
        // The when is exhaustive over the filter: STORES keeps every type except restaurant, e.g.
        // a grocery store stays, and RESTAURANTS keeps only restaurant types.
        val finalList = when(userSW) {
            BusinessTypeFilterState.ALL -> mappedRestaurants
            BusinessTypeFilterState.STORES -> mappedRestaurants.filterNot { it.businessType == BusinessType.RESTAURANT.type }
            BusinessTypeFilterState.RESTAURANTS -> mappedRestaurants.filter { it.businessType == BusinessType.RESTAURANT.type }
        }
        // Only GalneToOption entries from the shops filter list reach filterRestaurants, together
        // with the favourite ids.
        return@combine MapViewModel.filterRestaurants(
            ArrayList(finalList),
            shopsSW.filterList.filterIsInstance<GalneToOption>().toList(),
            selectedIds
        )
    }
    val toPickUpFlow = combine(
        viewModel.restaurantRepository() as Flow<RestaurantsCollection>,
        viewModel.shopsState,
        viewModel._shopsOrAllState,
        viewModel._favoriteRestaurantIds
    ) { restaurantsResponse, shopsSW, shopsOBAF, selectedIds ->
        val mappedRestaurants = restaurantsResponse.restaurants
            .filterIsInstance<Restaurant>()
            .map { restaurant ->
                restaurant
                    .apply {
                        selectedRoute = SelectedRoute.PICKUP.value
                        metadata = RestaurantMetadata(
                                viewModel.restaurantStateMapper.buildRestaurantInfo(this, false)
                        )
                    }
            }

        // Unlike dine-in STORES, pickup SHOPS keeps only the grocery-store type.
        val finalList = when(shopsOBAF) {
            RestaurantListShopsOrAllFilterState.SHOPS -> mappedRestaurants.filter { it.businessType == BusinessType.GROCERY_STORE.type }
            RestaurantListShopsOrAllFilterState.ALL -> mappedRestaurants
        }
        return@combine MapViewModel.filterRestaurants(
            ArrayList(finalList),
            shopsSW.filterList.filterIsInstance<GalneToOption>().toList(),
            selectedIds
        )
    }

    // combine emits only after every one of the five flows has emitted at least once.
    combine(
        toDineInFlow,
        toPickUpFlow,
        viewModel.currentAreaFlow(),
        viewModel.filterState,
        viewModel.userUseCase()
    ) { restaurants1, restaurants2, address, dineIn, businessTypeFilterState ->
        if(viewModel.lastAddress != address) {
            // The comparison means latLngState changes only when the address changes, and a null
            // address clears it.
            viewModel.lastAddress = address
            viewModel.latLngState.value = address?.let { LatLng(it.addressLat, it.addressLong) }
        }
        // Dine-in mode shows the dine-in list, otherwise the pickup list
        val restaurants = if(dineIn) restaurants1 else restaurants2
        CyteVexUiState(
            restaurants,
            address,
            businessTypeFilterState,
            false
        )
    }.collect {
        // Each emission replaces the whole state rather than merging into it.
        viewModel.restaurantsFlow.value = it
    }
}

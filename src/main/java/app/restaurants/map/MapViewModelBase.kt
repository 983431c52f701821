/*
 * Defines the contract the map screen relies on, made of commands for filters, visibility, clicks
 * and area search plus the flows the screen observes. MapViewModel implements it. Most flows are
 * typed as mutable, so any holder of the base type can write them. restaurantsFlow alone is typed
 * read-only, and an implementation may narrow it to a mutable flow.
 */
package app.restaurants.map

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import app.galneto.GalneToOption
import app.restaurantlist.ui.GalneToState
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import app.cytevex.CyteVexUiState
import restaurants.list.ui.DineInEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class MapViewModelBase : ViewModel() {
    abstract fun applyFilter(filter: GalneToOption)
    abstract fun refreshFilters()
    abstract val latLngState: MutableStateFlow<LatLng?>
    abstract val restaurantsFlow: StateFlow<CyteVexUiState>
    abstract val shopsState: MutableStateFlow<GalneToState>
    /**
     * Carries one-off UI events such as clicks, unlike the state flows that keep a current value.
     */
    abstract val restaurantEvents: MutableSharedFlow<DineInEvent>
    abstract val companyUserState: MutableStateFlow<Boolean>

    abstract fun onAddressClicked()
    abstract fun setMapVisible(visible: Boolean)
    abstract fun onRestaurantClicked(
        restaurant: Restaurant,
        isFromDineIn: Boolean,
        currentAddress: UserAddress?
    )
    abstract fun applyFilterTake(filter: GalneToOption)
    abstract fun searchRestaurantOnCurrentArea(latLng: LatLng)
    abstract fun setBusinessTypeFilter(currentBusinessTypeFilterState: BusinessTypeFilterState)
}

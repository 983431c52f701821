/*
 * Declares the contract a dine-in restaurant list ViewModel must fulfil. It has writable state
 * flows for the active filter, the loaded restaurant resource and a loading flag. It has read-only
 * flows for the user's address, the rendered UI state and one-off navigation events. It also has
 * callbacks for lifecycle, refresh, errors, clicks and filter changes. Subclasses supply every
 * flow and callback.
 */
package app.restaurants.dinein2

import androidx.lifecycle.ViewModel
import app.galneto.GalneToOption
import app.galneto.SortPreferenceV2
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import restaurants.list.ui.DineInListUiState
import app.state2.Resource
import restaurants.list.ui.RestaurantListEvent
import app.restaurantlist.ui.GalneToState

abstract class DineInViewModelBase : ViewModel() {

    /**
     * Typed as MutableStateFlow and marked internal, so any code in this module can write the
     * filter state, not only the subclass.
     */
    internal abstract val filterFlow: MutableStateFlow<GalneToState>

    /**
     * Null is a separate state from any Resource value.
     */
    internal abstract val restaurantsFlow: MutableStateFlow<Resource<List<Restaurant>>?>

    internal abstract val isLoadingFlow: MutableStateFlow<Boolean>

    internal abstract val address: StateFlow<com.alvora.tbapp.features.location.models.user.UserAddress?>

    internal abstract val uiState: StateFlow<DineInListUiState>

    internal abstract val navigationEvents: SharedFlow<RestaurantListEvent>

    abstract fun onLocationPermissionGranted()

    abstract fun onStart()

    abstract fun onResume()

    abstract fun onRefreshRequested()

    abstract fun refresh()

    abstract fun onErrorDismissed()

    abstract fun onCuisineClicked(
        cuisine: Cuisine,
        position: Int,
    )

    abstract fun onRestaurantClicked(restaurant: Restaurant, source: String?)

    abstract fun onSearchClicked()

    abstract fun onClearSearch()

    abstract fun onShowAllClicked(carouselItem: CarouselItem)

    abstract fun onShowMapClicked()

    abstract fun onRetry()

    abstract fun setFilterOption(filterOption: GalneToOption, checked: Boolean)

    abstract fun onFilterChanged(sortPreference: SortPreferenceV2)

    abstract fun onBusinessTypeChanged(businessTypeFilterState: BusinessTypeFilterState)

    abstract fun onFilterToggled(filterOption: GalneToOption, checked: Boolean)
}

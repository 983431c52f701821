package app.restaurants.dinein2

import androidx.lifecycle.ViewModel
import app.galneto.GalneToOption
import app.galneto.SortPreferenceV2
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import lf0.e1_2
import lf0.o1_2
import lf0.p1_2
import restaurants.list.ui.DineInListUiState

/**
 * Contract for the dine-in list screen: every member is abstract, so subclasses supply all streams
 * below and handle each user action.
 */
abstract class DineInViewModelBase : ViewModel() {

    internal abstract val addressFlow: p1_2

    internal abstract val restaurantsFlow: p1_2

    internal abstract val carouselFlow: p1_2

    /**
     * The UI state stream is the only one whose element type, DineInListUiState, is fixed here.
     */
    internal abstract val uiState: o1_2<DineInListUiState>

    internal abstract val navigationEvents: e1_2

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

    /**
     * In this package, source reaches the restaurant-click event unchanged.
     */
    abstract fun onRestaurantClicked(restaurant: Restaurant, source: String)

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

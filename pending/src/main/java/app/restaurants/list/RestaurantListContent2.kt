/*
 * Renders the restaurant map inside an animated-visibility scope. Each composition reads the
 * address, filters, restaurant list and show-on-map content from the list state. It then remembers
 * wrapped filter and selection callbacks and hands everything to RestaurantMapUi. The two wrappers
 * use consecutive remembered slots, so they must be read and written in the same order on every
 * composition.
 */
package app.restaurants.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.home2.HomeDispatchAction
import app.location.helper.LocationHelper
import app.restaurantlist.ui.RestaurantListUiState
import app.restaurant.map.RestaurantMapUi

class RestaurantListContent2(
    private val listState: RestaurantListUiState,
    private val locationProvider: LocationHelper?,
    private val onRestaurantClick: (Any?) -> Unit,
    private val onFilterClick: (Any?) -> Unit,
    private val onRestaurantSelected: (Any?) -> Unit,
    ) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        `this`: AnimatedVisibilityScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        val userAddress = listState.userAddress
        val selectedFilters = listState.selectedFilters
        val restaurantsFound = listState.restaurantList
        val showOnMapContent = listState.showOnMapContent

        // Callbacks are remembered and rebuilt only when their handler changes
        val filterClickChanged = `$composer`.changed(onFilterClick)
        var contentLambda = `$composer`.rememberedValue()
        // On the first composition the slot holds Composer.Empty, so the wrapper is built even
        // when changed reports false.
        if (filterClickChanged || contentLambda === Composer.Empty) {
            contentLambda = HomeDispatchAction(onFilterClick, 2)
            `$composer`.updateRememberedValue(contentLambda)
        }
        val restaurantSelectedChanged = `$composer`.changed(onRestaurantSelected)
        var filterClick = `$composer`.rememberedValue()
        if (restaurantSelectedChanged || filterClick === Composer.Empty) {
            // Despite its name, filterClick holds the adapter around onRestaurantSelected. A new
            // onRestaurantSelected rebuilds it, while a new onFilterClick leaves it as it is.
            filterClick = FilterBottomSheetCallbackAdapter(onRestaurantSelected)
            `$composer`.updateRememberedValue(filterClick)
        }

        // Passes 0 instead of forwarding the caller's changed bits, and passes onRestaurantClick
        // through unwrapped and unremembered.
        RestaurantMapUi(
            modifier = null,
            userAddress = userAddress,
            homeFilters = selectedFilters,
            restaurantsFound = restaurantsFound,
            locationProvider = locationProvider,
            showOnMapContent = showOnMapContent,
            onRestaurantClick = onRestaurantClick,
            onFiltersClick = contentLambda as () -> Unit,
            onRestaurantSelected = filterClick as (Any?) -> Unit,
            composer = `$composer`,
            changed = 0,
        )
    }
}

/*
 * Puts the list into its empty state: it clears restaurants, shop selection and carousel, closes
 * the bottom sheet, stops loading and marks the list initialized.
 */
package restaurantlist

import app.restaurantlist.ui.RestaurantNavigation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class OnNoAddressFoundCoroutine(private val viewModel: RestaurantListViewModel) {

    suspend operator fun invoke() {
        with (viewModel) {
            restaurantsState.update { emptyList() }
            selectedShopState.update { null }
            setBottomSheetOpen(false)
            setLoading(false)
            selectedCarousel.update { null }
            isInitialized = true
            // Only when currentUser is set does the filters screen open, after a 500 ms delay.
            if (currentUser != null) {
                delay(500L)
                emitEffect(RestaurantNavigation.NavigateToFilters)
            }
        }
    }
}

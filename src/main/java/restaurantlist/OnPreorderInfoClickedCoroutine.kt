/*
 * Handles the preorder-info click by fetching pool group details from the restaurant fetcher,
 * waiting for them, and passing them into the navigation effect.
 */
package restaurantlist

import app.restaurantlist.ui.RestaurantNavigation

class OnPreorderInfoClickedCoroutine(private val viewModel: RestaurantListViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            val poolGroup = restaurantFetcher.getPoolGroupDetails()

            emitEffect(RestaurantNavigation.NavigateToPreorderInfo(poolGroup))
        }
    }
}

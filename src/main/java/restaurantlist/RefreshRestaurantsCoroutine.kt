/*
 * Reloads restaurants and carousels for the current user address, with the loading flag set before
 * the address is read.
 */
package restaurantlist

import kotlinx.coroutines.flow.first

class RefreshRestaurantsCoroutine(private val viewModel: RestaurantListViewModel) {

    suspend operator fun invoke() {
        with (viewModel) {
            setLoading(isLoading = true)
            val address = userProvider().first()
            // With no address there is nothing to fetch, so loading is switched off here.
            // Otherwise, isUserAddressChanged = false marks this as a refresh.
            if (address != null) {
                fetchRestaurants(address, isUserAddressChanged = false)
                carouselTracker.fetch(address, routeProvider())
            } else {
                setLoading(isLoading = false)
            }
        }
    }
}

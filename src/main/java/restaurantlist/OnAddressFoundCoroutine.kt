/*
 * Reacts to a newly found user address. It resets the initialized flag, reloads restaurants and
 * carousels for that address, and starts the banner and cuisine loads alongside.
 */
package restaurantlist

import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnAddressFoundCoroutine(
    private val viewModel: RestaurantListViewModel,
    private val address: UserAddress
) {
    suspend operator fun invoke() {
        viewModel.apply {
            isInitialized = false
            // isUserAddressChanged is true here, while a plain refresh passes false.
            fetchRestaurants(address = address, isUserAddressChanged = true)
            selectedCarousel.update { address }
            carouselTracker.fetch(address = address, route = routeProvider())

            // Each load runs in its own viewModelScope job, so invoke returns without waiting for
            // either.
            viewModelScope.launch { fetchIxdeTra(address) }
            viewModelScope.launch { fetchCuisines() }
        }
    }
}

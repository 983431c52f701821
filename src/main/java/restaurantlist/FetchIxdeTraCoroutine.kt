/*
 * Loads the banner for the chosen address and stores it in selectedShopState. Any failure clears
 * that state to null, and a missing connection is also logged.
 */
package restaurantlist

import app.logging2.Logger2
import app.network.ApiResponse
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun RestaurantListViewModel.fetchIxdeTra(selectedAddress: UserAddress) {
    // The fetch runs on bannerRepository.io, and the state updates below run back on the caller's
    // context.
    when (val bannerResponse = withContext(bannerRepository.io) {
        announcementRepository.fetchBanner(
            selectedAddress.addressLat,
            selectedAddress.addressLong,
            selectedAddress.cityId
        )
    }) {
        is ApiResponse.Success -> {
            selectedShopState.update { bannerResponse.data }
        }
        is ApiResponse.NoInternet -> {
            selectedShopState.update { null }
            Logger2.logError(
                "No internet - show action to user: ${bannerResponse.error}"
            )
        }
        is ApiResponse.Error -> {
            selectedShopState.update { null }
        }
    }
}

package restaurantlist

import app.logging.Logger
import app.network.ApiResponse
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun RestaurantListViewModel.fetchIxdeTra(selectedAddress: UserAddress) {
    // The fetch runs on the repository dispatcher, and the result comes back to the caller's
    // context before state is updated.
    when (val bannerResponse = withContext(bannerRepository.dispatcher) {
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
            // Both failure branches clear the banner so an earlier address's banner is not kept.
            selectedShopState.update { null }
            Logger.e(
                bannerResponse.error,
                "No internet - show action to user"
            )
        }
        is ApiResponse.Error -> {
            selectedShopState.update { null }
        }
    }
}

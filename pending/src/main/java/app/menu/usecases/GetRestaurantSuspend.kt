/*
 * Loads one restaurant for the stored delivery address and maps it into RestaurantData tagged with
 * the route given at construction. The repository call runs on the io dispatcher. A failed
 * response is passed on as a new Failed with the same error, and only a success reaches the
 * mapper.
 */
package app.menu.usecases

import app.flowstate.Result2
import app.flowstate.isSuccess
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import kotlinx.coroutines.withContext

class GetRestaurantSuspend(val useCase: RestaurantRouteSelector, val route: SelectedRoute, private val restaurantId: Int) {
    suspend operator fun invoke(): Result2<RestaurantData> {
        val address = useCase.routeRepository.getAddress()
        val response = withContext(useCase.dispatchers.io) { restaurantResponse(address) }
        if (!response.isSuccess()) {
            return Result2.Failed((response as Result2.Failed).error)
        }

        val restaurant = useCase.restaurantDataMapper.map((response as Result2.Success).data)
        restaurant.selectedRoute = route
        return Result2.Success(restaurant)
    }

    /**
     * A null address does not stop the request, which still goes out with the fallback id and
     * coordinates below.
     */
    private suspend fun restaurantResponse(address: UserAddress?) =
        useCase.restaurantRepository.getRestaurant(
            id = restaurantId,
            addressId = address?.addressId ?: -1,
            lat = address?.addressLat ?: 0.0,
            long = address?.addressLong ?: 0.0,
        )
}

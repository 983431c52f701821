/*
 * Loads a restaurant for the user's current address and tags it with the chosen route. The address
 * comes from routeRepository and the response from cartRepository. restaurantDataMapper turns the
 * response into RestaurantData, whose selectedRoute is then set to the given route.
 */
package app.menu.usecases

import address.repository.AddressDataSource
import app.coroutines.CoroutineDispatchers
import app.extensions.runSuspendCatching
import app.flowstate.Result2
import app.flowstate.requireSuccess
import app.restaurant.api.RestaurantRepository
import com.alvora.tbapp.features.restaurants.models.RestaurantResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import restaurant.mapping.Mapper

/**
 * Implements [RouteSelector] interface.
 * @param cartRepository instance of [RestaurantRepository].
 * @param restaurantDataMapper instance of [Mapper].
 */
class RestaurantRouteSelector (
    val cartRepository: RestaurantRepository,
    val routeRepository: AddressDataSource,
    val restaurantRepository: CoroutineDispatchers,
    val restaurantDataMapper: Mapper<RestaurantResponse, RestaurantData>,
) : RouteSelector {
    override suspend fun selectRoute(restaurantId: Int, route: SelectedRoute): Result2<RestaurantData?> {
        return runSuspendCatching {
            val address = routeRepository.getCurrentAddress()
            // With no current address the request uses id -1 and coordinates 0.0, 0.0.
            // requireSuccess must pass before the response is mapped, and the outcome of the whole
            // chain is what runSuspendCatching returns.
            cartRepository.getRestaurantResponse(restaurantId, address?.addressId ?: -1, address?.addressLat ?: 0.0, address?.addressLong ?: 0.0).requireSuccess()
                .let { pageInfo -> restaurantDataMapper.map(pageInfo) }
                .also { restaurant -> restaurant.selectedRoute = route }
                .let { Result2.Success(it) }
        }
    }
}

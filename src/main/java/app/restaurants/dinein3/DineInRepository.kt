/*
 * Loads dine-in restaurants near a user address and keeps the latest result in both an internal
 * list and a state flow. fetchRestaurants builds the request from the address and the cart id,
 * then calls the list API on the IO dispatcher. On success it replaces the list, publishes a
 * timestamped copy and saves the address to the cart source. getRestaurants hands out that same
 * internal list.
 */
package app.restaurants.dinein3

import app.config3.ParamsProvider
import app.coroutines.CoroutineDispatchers
import app.extensions.toFailure
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.network.ApiResponse
import app.network.extensions.isSuccess
import app.restaurants.api.RestaurantListApi
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.network.BoundariesBody
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListRequestBody
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shoppingcart.repository.ShoppingCartRepositoryApi

class DineInRepository(
    val api: RestaurantListApi,
    val localDataSource: ShoppingCartRepositoryApi,
    val config: CoroutineDispatchers,
) : IDineInRepository {
    /**
     * Replaced wholesale on each successful fetch and shared by reference through getRestaurants.
     */
    private val restaurants: ArrayList<Restaurant> = arrayListOf()

    /**
     * Starts empty, stamped with the construction time.
     */
    private val mutableState = MutableStateFlow(RestaurantsCollection(timestamp = System.currentTimeMillis()))

    override val restaurantsState: MutableStateFlow<RestaurantsCollection> = mutableState

    override suspend fun fetchRestaurants(address: UserAddress): Result2<RestaurantListResponse> {
        return withContext(config.io) {
            try {
                val request = RestaurantListRequestBody(
                    deliveryMethod = SelectedRoute.SITTING,
                    latitude = address.addressLat,
                    longitude = address.addressLong,
                    shoppingCartGuid = localDataSource.getShoppingCartGuid()
                )

                // A positive id means a saved address, sent by id alone; otherwise city, street
                // and house number describe it.
                if (address.addressId > 0) {
                    request.addressId = address.addressId
                } else {
                    request.cityId = address.cityId
                    request.streetID = address.streetID
                    request.houseNumber = address.houseNumber
                }

                // Search area around the address
                val boundaries = BoundariesBody(
                    address.addressLat + 0.0204f,
                    address.addressLat - 0.0204f,
                    address.addressLong - 0.0204f,
                    address.addressLong + 0.0204f,
                )

                request.boundaries = boundaries

                val response = api.searchRestaurants(
                    body = request,
                    query = ParamsProvider.defaultParams()
                )

                // A non-success response is read as an error response and turned into a failure,
                // leaving the list and state untouched.
                if (!response.isSuccess()) {
                    return@withContext (response as ApiResponse.Error).error.toFailure()
                }

                response as ApiResponse.Success
                // The scope waits for the launched address save before returning, and a failure
                // there fails the whole fetch through the catch below.
                coroutineScope {
                    launch { localDataSource.setDeliveryAddress(address) }
                    restaurants.clear()
                    // A missing data payload empties the list rather than keeping old entries.
                    restaurants.addAll(response.data.data?.restaurants.orEmpty())
                    mutableState.update {
                        // A copy, so later changes to the internal list do not alter published
                        // state.
                        RestaurantsCollection(ArrayList(restaurants), System.currentTimeMillis())
                    }
                    Result2.Success(response.data)
                }
            } catch (e: Exception) {
                // Any exception, from building the request, the cart calls or the API, becomes a
                // failure carrying its message.
                Result2.Failed(ErrorCause(e.message))
            }

        }
    }

    /**
     * Returns the live list, not a copy.
     */
    override fun getRestaurants(): ArrayList<Restaurant> {
        return restaurants
    }
}

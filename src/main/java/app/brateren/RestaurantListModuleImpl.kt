/*
 * Fetches restaurants for a route and address from the restaurant list API and keeps the last
 * successful result in memory for other callers. fetchRestaurants builds the request body, sends
 * it on the IO dispatcher, and on success refreshes the pool group details, the id lookup map, the
 * open-id list and the restaurant list, then publishes a copy through the restaurants state flow.
 * The getters hand out these same mutable collections, so callers see each later refresh. A
 * separate loading flag flow is set through setLoading and read through getFilteredFlow.
 */
package app.brateren

import app.config3.ParamsProvider
import app.extensions.toFailure
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.restaurants.api.RestaurantListApi
import app.restaurants.dinein3.RestaurantsCollection
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.network.BoundariesBody
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListRequestBody
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.network.ApiResponse
import shoppingcart.repository.ShoppingCartRepositoryApi
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RestaurantListModuleImpl(
    private val restaurantListApi: RestaurantListApi,
    private val addressRepository: ShoppingCartRepositoryApi,
    private val dispatchers: CoroutineDispatchers
) :
    RestaurantListSource, RestaurantProvider {
    /**
     * Replaced on each successful fetch; null until the first one or when the response omits it.
     */
    private var poolGroupDetails: PoolGroupDetails? = null
    /**
     * Reused across fetches and rewritten in place, so references handed out by getRestaurantIds
     * follow each refresh.
     */
    private val restaurants = ArrayList<Restaurant>()
    private val restaurantsMutableState = MutableStateFlow(RestaurantsCollection(timestamp = System.currentTimeMillis()))
    private val restaurantsState = restaurantsMutableState
    private val loadingMutableState = MutableStateFlow(false)
    private val loadingState = loadingMutableState
    /**
     * Cleared and refilled on each success; a later restaurant with the same id replaces an
     * earlier one.
     */
    private val restaurantsById = HashMap<Int, Restaurant>()
    /**
     * Ids of restaurants whose activity times report isCurrentlyOpen as true, in response order;
     * null activity times leave a restaurant out.
     */
    private val openRestaurantIds = ArrayList<Int>()

    override fun getRestaurantsFlow(): MutableStateFlow<RestaurantsCollection> = restaurantsState
    override fun getRoutesMap(): HashMap<Int, Restaurant> = restaurantsById
    override fun getPoolGroupDetails(): PoolGroupDetails? = poolGroupDetails
    override fun getRestaurant(id: Int): Restaurant? = restaurantsById[id]
    override fun getRestaurantList(): ArrayList<Int> = openRestaurantIds
    override suspend fun fetchRestaurants(
        route: SelectedRoute,
        address: UserAddress,
    ): Result2<RestaurantListResponse> =
        withContext(dispatchers.io) {
            try {
                val lat = address.addressLat
                val long = address.addressLong
                val cartGuid = addressRepository.getShoppingCartGuid()
                val body = RestaurantListRequestBody(
                    deliveryMethod = route,
                    latitude = lat,
                    longitude = long,
                    shoppingCartGuid = cartGuid,
                )
                // An address with a positive id is sent by id alone; otherwise city, street and
                // house number are sent instead.
                if (address.addressId > 0) {
                    body.addressId = address.addressId
                } else {
                    body.cityId = address.cityId
                    body.streetID = address.streetID
                    body.houseNumber = address.houseNumber
                }

                // Pickup and sitting search within a box around the address
                if (route == SelectedRoute.PICKUP || route == SelectedRoute.SITTING) {
                    // The box spans this offset on each side of both coordinates, passed as lat
                    // plus, lat minus, long minus, long plus: latitude 10.0 gives about 10.0204
                    // and 9.9796.
                    val latDouble = 0.0204f
                    body.boundaries = BoundariesBody(
                        lat + latDouble,
                        lat - latDouble,
                        long - latDouble,
                        long + latDouble
                    )
                }
                when (val response = restaurantListApi.searchRestaurants(body, ParamsProvider.defaultParams())) {
                    is ApiResponse.Success -> {
                        val data = response.data
                        // coroutineScope waits for the launched address save, so the result
                        // returns only after it finishes, and a failure there is rethrown here and
                        // caught below.
                        coroutineScope {
                            launch {
                                addressRepository.setDeliveryAddress(address)
                            }
                            poolGroupDetails = data.data?.poolGroupDetails
                            val items: Collection<Restaurant> = data.data?.restaurants ?: emptyList()
                            openRestaurantIds.clear()
                            restaurantsById.clear()
                            // Example: with 5 stored and 3 received, slots 0 to 2 are overwritten
                            // and the loop below removes the last two.
                            val copyRestaurantsSize = restaurants.size
                            val listSize = items.size
                            items.forEachIndexed { index, restaurant ->
                                restaurantsById[restaurant.id] = restaurant
                                if (restaurant.activityTimes?.isCurrentlyOpen == true) {
                                    openRestaurantIds.add(restaurant.id)
                                }
                                if (restaurant is DeliveryRestaurant) {
                                    // Each pooled delivery gets the group's pool end time, or an
                                    // empty string when the response has none.
                                    restaurant.pooledDeliveryDetails?.pooledDeliveryTime = poolGroupDetails?.poolTimeDeliveryEnd.orEmpty()
                                }
                                if (index < copyRestaurantsSize) {
                                    restaurants[index] = restaurant
                                } else {
                                    restaurants.add(restaurant)
                                }
                            }
                            while(restaurants.size > listSize) {
                                restaurants.removeAt(restaurants.size-1)
                            }
                            // Wraps a copy of the list with a fresh timestamp on every success.
                            restaurantsMutableState.update { RestaurantsCollection(ArrayList(restaurants), System.currentTimeMillis()) }
                        }

                        // Returned whatever its data block holds; an Error response below leaves
                        // all stored state as it was.
                        Result2.Success(data)
                    }

                    is ApiResponse.Error -> response.error.toFailure()
                }
            } catch (e: Exception) {
                // Any exception, including one from the address save after the state was already
                // refreshed, becomes a Failed result carrying its message.
                Result2.Failed(ErrorCause(e.message))
            }
        }

    /**
     * Only changes the flag flow returned by getFilteredFlow; nothing else in this class reads it.
     */
    override fun setLoading(loading: Boolean) {
        loadingMutableState.update { loading }
    }

    /**
     * Returns the live restaurant list, not a copy, so the next successful fetch changes what
     * callers hold.
     */
    override fun getRestaurantIds(): ArrayList<Restaurant> = restaurants
    override fun getFilteredFlow(): MutableStateFlow<Boolean> = loadingState
}

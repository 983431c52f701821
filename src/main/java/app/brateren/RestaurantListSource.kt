package app.brateren

import app.flowstate.Result2
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.flow.MutableStateFlow

interface RestaurantListSource {
    // Fetches the restaurant list for the given route and address.
    suspend fun fetchRestaurants(
        route: SelectedRoute,
        origin: UserAddress,
    ): Result2<RestaurantListResponse>

    /**
     * Both flows are mutable, so holders of this interface can also write them. Null is a separate
     * value from an empty list, so observers must handle both.
     */
    val restaurantsFlow: MutableStateFlow<List<Restaurant>?>

    val filteredFlow: MutableStateFlow<List<Restaurant>?>

    fun setLoading(isLoading: Boolean)

    fun getRoutesMap(): HashMap<String, ArrayList<SelectedRoute>>

    fun getPoolGroupDetails(): PoolGroupDetails

    fun getRestaurantList(): ArrayList<Restaurant>

    fun getRestaurantIds(): ArrayList<String>
}

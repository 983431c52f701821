/*
 * Contract for a source that fetches restaurant lists for a route and address, and exposes the
 * results as mutable state flows, lookup collections and pool group details.
 */
package app.brateren

import app.flowstate.Result2
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.flow.MutableStateFlow
import app.restaurants.dinein3.RestaurantsCollection

interface RestaurantListSource {
    // Fetches the restaurant list for the given route and address.
    suspend fun fetchRestaurants(
        route: SelectedRoute,
        origin: UserAddress,
    ): Result2<RestaurantListResponse>

    /**
     * Writable flow of the current restaurant collection.
     */
    fun getRestaurantsFlow(): MutableStateFlow<RestaurantsCollection>

    fun getFilteredFlow(): MutableStateFlow<Boolean>

    fun setLoading(isLoading: Boolean)

    /**
     * Maps Int keys to restaurants.
     */
    fun getRoutesMap(): HashMap<Int, Restaurant>

    fun getPoolGroupDetails(): PoolGroupDetails?

    fun getRestaurantList(): ArrayList<Int>

    /**
     * Returns restaurant objects despite its name, while getRestaurantList returns the Int list.
     */
    fun getRestaurantIds(): ArrayList<Restaurant>
}

/*
 * Contract for loading dine-in restaurants for an address and exposing the results as a list and a
 * mutable state flow.
 */
package app.restaurants.dinein3

import app.flowstate.Result2
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.flow.MutableStateFlow

interface IDineInRepository {
    /**
     * Holders of the interface can write to it.
     */
    val restaurantsState: MutableStateFlow<RestaurantsCollection>
    suspend fun fetchRestaurants(address: UserAddress): Result2<RestaurantListResponse>
    fun getRestaurants(): ArrayList<Restaurant>
}

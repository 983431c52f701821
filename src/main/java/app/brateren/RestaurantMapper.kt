/*
 * Contract for converting a restaurant list response for a given route into a list of UI
 * restaurant models.
 */
package app.brateren

import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant

import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

interface RestaurantMapper {
    fun mapRestaurants(
        response: RestaurantListResponse,
        route: SelectedRoute,
    ): ArrayList<UIRestaurant>
}

package restaurantlist

import app.brateren.RestaurantMapper
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.list.network.SearchRestaurantDataInfo
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant

/**
 * Utility for restaurant search operations.
 */
object RestaurantSearchUtil {
    
    /**
     * Maps search results to restaurant items.
     * 
     * @param items List of restaurant search results
     * @param mapper Restaurant mapper that builds the items from a list response
     * @param currentRoute Provider of the current route
     * @return List of mapped restaurant items
     */
    @JvmStatic
    fun searchRestaurants(
        items: ArrayList<Restaurant>,
        mapper: RestaurantMapper,
        currentRoute: () -> SelectedRoute
    ): List<UIRestaurant> {
        // Create search response structure
        val searchResponse = RestaurantListResponse(
            true,
            data = SearchRestaurantDataInfo(items)
        )
        
        // Transform using mapper with current route
        return mapper.mapRestaurants(searchResponse, currentRoute())
    }
}

package app.restaurants.minifeed

import app.brateren.RestaurantListSource
import app.restaurants.dinein3.DineInRepository
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * The mini feed's restaurants, taken from the last loaded list (the dine-in list when opened from
 * dine-in): the given ids in their order, or without ids the restaurants of the given cuisine.
 */
class MiniFeedRestaurantsProvider(
    private val restaurantListSource: RestaurantListSource,
    private val dineInRepository: DineInRepository,
) {
    fun getRestaurants(ids: List<Int>?, cuisine: Cuisine?, isFromDineIn: Boolean): List<Restaurant> {
        val all: List<Restaurant> =
            if (isFromDineIn) dineInRepository.getRestaurants() else restaurantListSource.getRestaurantIds()
        if (ids != null) return ids.mapNotNull { id -> all.firstOrNull { it.id == id } }
        return all.filter { cuisine != null && it.cuisines.containsKey(cuisine.id) }
    }
}

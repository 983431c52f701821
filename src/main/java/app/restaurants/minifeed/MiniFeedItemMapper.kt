package app.restaurants.minifeed

import app.sorting.RestaurantSorter
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Orders the feed's restaurants for display: open ones (and pooled deliveries) first, as the
 * restaurant list scores them; otherwise the feed keeps its given order.
 */
class MiniFeedItemMapper {
    fun map(restaurants: List<Restaurant>): List<Restaurant> =
        restaurants.sortedByDescending { RestaurantSorter.openingScore(it) }
}

package app.restaurantlist.ui

import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Equality and hashCode depend only on restaurants. 29791 is 31*31*31, one factor per unset field.
 */
data class GroupedRestaurants(
    val restaurants: List<Restaurant> = emptyList()
) : UIRestaurant {
    // Group position, title resource and carousel type are always unset, so they hash as 0
    override fun hashCode(): Int = restaurants.hashCode() * 29791

    override fun toString(): String =
        "GroupedRestaurants(restaurants=" + restaurants + ", groupPosition=null, titleRes=null, carouselType=null)"
}

/*
 * Immutable screen state for the dine-in restaurant view; the defaults give no data, with the
 * shimmer on and no error.
 */
package restaurant.events

import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

data class DineInRestaurantUiState(
    val restaurantData: RestaurantData? = null,
    val restaurantAbout: RestaurantAbout? = null,
    val coverImageUrl: String? = null,
    val showShimmer: Boolean = true,
    val showError: Boolean = false
)

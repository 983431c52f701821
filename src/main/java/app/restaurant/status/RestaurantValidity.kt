package app.restaurant.status

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/**
 * A restaurant counts as valid once its data has been loaded for the current order; before that
 * (null) the menu has nothing to act on.
 */
fun isValid(restaurant: RestaurantData?): Boolean = restaurant != null

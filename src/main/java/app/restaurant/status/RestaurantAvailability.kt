package app.restaurant.status

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/** A restaurant the menu can't order from: none is being ordered from (the opposite of [isValid]). */
fun isUnavailable(restaurant: RestaurantData?): Boolean = !isValid(restaurant)

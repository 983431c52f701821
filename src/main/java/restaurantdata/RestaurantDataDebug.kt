package restaurantdata

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/** A one-line description of the restaurant for logs: id, name, route and whether it is temporarily closed. */
fun RestaurantData.debugDescription(): String = "id=$id name=$name route=$selectedRoute closed=${tempClosedReason.ifEmpty { "no" }}"

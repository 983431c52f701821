/*
 * Pairs restaurant data and a cover URL, both nullable, with a deep-link flag that defaults to
 * false.
 */
package app.restaurant.menu

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

data class RestaurantState(
  val restaurant: RestaurantData?,
  val isDeepLinked: Boolean = false,
  val coverImageUrl: String?,
)

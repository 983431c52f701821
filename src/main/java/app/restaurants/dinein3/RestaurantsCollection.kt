/*
 * Restaurant list snapshot paired with the time it was produced.
 */
package app.restaurants.dinein3

import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant

data class RestaurantsCollection(
    val restaurants: List<UIRestaurant> = emptyList(),
    val timestamp: Long,
)

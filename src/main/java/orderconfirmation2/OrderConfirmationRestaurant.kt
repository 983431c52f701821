/*
 * Holds the restaurant facts shown on confirmation, including its map location.
 */
package orderconfirmation2

import com.alvora.tbapp.features.restaurants.models.location.GeoPoint

data class OrderConfirmationRestaurant(
    val id: Int,
    val name: String,
    val address: String,
    val phone: String,
    val location: GeoPoint,
    val isScoober: Boolean,
)

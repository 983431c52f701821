/*
 * Holds the customer's delivery address, its comments and its location.
 */
package orderconfirmation2

import com.alvora.tbapp.features.restaurants.models.location.GeoPoint

data class OrderConfirmationUserAddress(
    val fullAddress: String,
    val addressComments: String,
    val location: GeoPoint
)

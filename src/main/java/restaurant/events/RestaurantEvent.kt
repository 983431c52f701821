/*
 * Closed set of restaurant screen actions, each carrying the data its handler needs; Empty carries
 * nothing.
 */
package restaurant.events

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

sealed class RestaurantEvent {
    object Empty : RestaurantEvent()
    /**
     * The coordinates are nullable, so handlers must cope with a missing location.
     */
    data class OnNavigateClicked(
        val latitude: Double?,
        val longitude: Double?
    ) : RestaurantEvent()

    /**
     * The user address may be absent; the two flags report which delivery and pickup rules are
     * active.
     */
    data class OnOrderFromRestaurantClicked(
        val restaurantData: RestaurantData,
        val userAddress: UserAddress?,
        val isDeliveryRuleActive: Boolean,
        val isPickupRuleActive: Boolean
    ) : RestaurantEvent()

    data class OnRestaurantPhoneClicked(val phoneNumber: String) : RestaurantEvent()
    data class OnShareRestaurantClicked(val restaurant: RestaurantData?) : RestaurantEvent()
}

/*
 * User events from the dine-in list. OnDineInShown carries no data. A restaurant tap carries a
 * user address that may be null.
 */
package restaurants.list.ui

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

sealed class DineInEvent {

    object OnDineInShown : DineInEvent()

    data class OnRestaurantClicked(
        val restaurant: Restaurant,
        val isFromDineIn: Boolean,
        val userAddress: UserAddress?,
    ) : DineInEvent()
}

/*
 * Forwards a chosen restaurant to the view model's onRestaurantClicked with the isFavoriteOnly
 * flag and the user address value read when the click happens, not when the callback is built.
 */
package app.map.dinein

import androidx.compose.runtime.MutableState
import app.restaurants.map.MapViewModelBase
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class DineInRestaurantSelectCallback(
    private val viewModel: MapViewModelBase,
    private val isFavoriteOnly: Boolean,
    private val userAddress: MutableState<UserAddress>
) : (Restaurant) -> Unit {
    override fun invoke(restaurant: Restaurant) {
        viewModel.onRestaurantClicked(restaurant, isFavoriteOnly, userAddress.value)
    }
}

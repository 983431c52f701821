/*
 * Handles a restaurant tap on the dine-in list. It suspends until the userAddressProvider flow
 * yields its first address, then emits an OnRestaurantClicked event with that address, the source
 * tag and the SITTING route.
 */
package app.restaurants.dinein2

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.flow.first
import restaurants.list.ui.RestaurantListEvent

internal suspend fun DineInViewModel.RestaurantClickedJob(
    restaurant: Restaurant,
    source: String,
) {
    val currentType = SelectedRoute.SITTING
    val useCase = userAddressProvider()
    val userAddress: UserAddress? = useCase.first()
    emitEvent(
        RestaurantListEvent.OnRestaurantClicked(
            restaurant = restaurant,
            address = userAddress,
            orderTypeViewTag = source,
            selectedRoute = currentType,
        ),
    )
}

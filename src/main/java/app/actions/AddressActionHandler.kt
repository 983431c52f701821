package app.actions

import app.restaurants.dinein3.DineInRepository
import app.brateren.RestaurantListSource
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class AddressActionHandler(
    private val routeService: RestaurantListSource,
    private val addressService: DineInRepository
) : AddressAction {

    override suspend fun selectAddress(address: UserAddress, enabled: Boolean) {
        // enabled fetches through the dine-in repository; otherwise restaurants are fetched for
        // PICKUP through the list source. Both branches receive the same address.
        if (enabled) {
            addressService.fetchRestaurants(address)
        } else {
            routeService.fetchRestaurants(SelectedRoute.PICKUP, address)
        }
    }
}

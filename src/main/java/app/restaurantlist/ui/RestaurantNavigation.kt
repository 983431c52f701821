/*
 * Lists the navigation targets as a sealed set, so a when over them can be exhaustive. Targets
 * without arguments are singleton objects. The others carry their arguments as data-class fields,
 * which gives them value equality.
 */
package app.restaurantlist.ui

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

sealed interface RestaurantNavigation {
    object NavigateToSearch : RestaurantNavigation
    /**
     * The restaurant and route are required, while the address and view tag may be null.
     */
    data class NavigateToRestaurant(
        val restaurant: Restaurant,
        val selectedRoute: SelectedRoute,
        val address: UserAddress?,
        val orderTypeViewTag: String?
    ) : RestaurantNavigation
    object NavigateBack : RestaurantNavigation
    object NavigateToMap : RestaurantNavigation
    object NavigateToCheckout : RestaurantNavigation
    data class NavigateToActiveOrder(val orderId: Int) : RestaurantNavigation
    data class NavigateToIxdeTra(
        val banner: IxdeTra,
        val currentAddress: UserAddress?
    ) : RestaurantNavigation
    /**
     * The payloads of this event and the next one are nullable, so handlers must cope with null.
     */
    data class NavigateToPreorderInfo(val poolGroupDetails: PoolGroupDetails?) : RestaurantNavigation
    data class NavigateToShowAll(val carouselItem: CarouselItem?) : RestaurantNavigation
    object NavigateToFilters : RestaurantNavigation
}

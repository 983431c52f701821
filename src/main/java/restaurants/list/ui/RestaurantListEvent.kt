/*
 * User actions the restaurant list screen can emit. Because the class is sealed, a when over it
 * can cover every case. Actions without data are singletons. OnShowAllClicked carries a carousel
 * item that may be null.
 */
package restaurants.list.ui

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

sealed class RestaurantListEvent {
    /**
     * The address and the order-type view tag may both be null. Only the restaurant and the route
     * are required.
     */
    data class OnRestaurantClicked(
        val restaurant: Restaurant,
        val selectedRoute: SelectedRoute,
        val address: UserAddress?,
        val orderTypeViewTag: String?,
    ) : RestaurantListEvent()

    object OnRefreshed : RestaurantListEvent()

    data class OnShowAllClicked(val carouselItem: CarouselItem?) : RestaurantListEvent()

    /**
     * This is a plain class with no properties, unlike its object siblings, so each instance
     * compares equal only to itself.
     */
    class OnBannerClicked : RestaurantListEvent()

    object OnRetryClicked : RestaurantListEvent()

    object OnSearchClicked : RestaurantListEvent()
}

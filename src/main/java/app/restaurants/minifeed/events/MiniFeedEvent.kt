package app.restaurants.minifeed.events

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * One-off events the mini feed screen sends to its fragment.
 */
sealed interface MiniFeedEvent {
    /**
     * A restaurant card was tapped: the fragment opens it with the route and address current at the
     * tap, tagged with the order type view tag the feed was opened with (null when none).
     */
    data class OpenRestaurant(
        val restaurant: Restaurant,
        val selectedRoute: SelectedRoute,
        val userAddress: UserAddress?,
        val orderTypeViewTag: String?,
    ) : MiniFeedEvent
}

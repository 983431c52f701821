/*
 * Turns a carousel tap into a restaurant-clicked event on the list view model, with the carousel
 * flag set.
 */
package app.restaurants.list

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import restaurants.list.ui.RestaurantListEvent
import restaurantlist.BaseRestaurantListViewModel

class RestaurantCarouselAction(private val target: BaseRestaurantListViewModel) :
    (Restaurant, String, Int, Int, Int, String?) -> Unit {
    /**
     * carouselTitle becomes the event's carouselId, and the three placement values are forwarded
     * unchanged. The single-argument click in ForwardingLambda instead sends false for the flag
     * and -1 for each placement.
     */
    override fun invoke(
        restaurant: Restaurant,
        carouselTitle: String,
        carouselPlace: Int,
        promotionPlacement: Int,
        restaurantsPlacement: Int,
        followAction: String?,
    ) = target.onEvent(
        RestaurantListEvent.OnRestaurantClicked(
            restaurant = restaurant,
            isCarouselRestaurant = true,
            carouselId = carouselTitle,
            carouselPlace = carouselPlace,
            promotionPlacement = promotionPlacement,
            restaurantsPlacement = restaurantsPlacement,
            followAction = followAction,
        ),
    )
}

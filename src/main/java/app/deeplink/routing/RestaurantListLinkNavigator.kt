package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink

/**
 * Opens RestaurantList deep links.
 */
fun interface RestaurantListLinkNavigator {

    /**
     * Opens the given RestaurantList deep link.
     *
     * @param link The deep link destination to navigate to
     */
    fun open(link: RestaurantListDeepLink?)
}

package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink

/**
 * Opens RestaurantList deep links.
 */
fun interface RestaurantListLinkOpener {

    /**
     * Opens the specified RestaurantList deep link.
     *
     * @param link The deep link to open
     */
    fun open(link: RestaurantListDeepLink?)
}

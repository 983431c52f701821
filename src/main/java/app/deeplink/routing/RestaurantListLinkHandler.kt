/*
 * Opens a possibly null RestaurantList deep link; RestaurantListLinkHandlerImpl implements it.
 */
package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink

fun interface RestaurantListLinkHandler {

    fun open(link: RestaurantListDeepLink?)
}

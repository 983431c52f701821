/*
 * Passes each link, null included, to the secondary restaurant-list slot, which
 * RestaurantsFlowProvider returns to readers.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink

class RestaurantListLinkNavigatorImpl(
    private val router: DeepLinkFlowHolder
) : RestaurantListLinkNavigator {

    override fun open(link: RestaurantListDeepLink?) {
        router.updateSecondaryRestaurantListFlow(deeplink = link)
    }
}

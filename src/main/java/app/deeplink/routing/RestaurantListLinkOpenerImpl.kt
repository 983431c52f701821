/*
 * Passes each link, null included, to the tertiary restaurant-list slot, which
 * ConnectionFlowProvider returns to readers.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink

class RestaurantListLinkOpenerImpl(
    private val router: DeepLinkFlowHolder
) : RestaurantListLinkOpener {

    override fun open(link: RestaurantListDeepLink?) {
        router.updateTertiaryRestaurantListFlow(deeplink = link)
    }
}

/*
 * Passes each link, null included, to the primary restaurant-list slot; the three restaurant-list
 * handlers each write a different slot.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink

class RestaurantListLinkHandlerImpl(
    private val router: DeepLinkFlowHolder
) : RestaurantListLinkHandler {

    override fun open(link: RestaurantListDeepLink?) {
        router.updatePrimaryRestaurantListFlow(deeplink = link)
    }
}

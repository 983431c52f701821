/*
 * Returns the shared DeepLinkFlowHolder's secondary restaurant-list StateFlow, the slot that
 * RestaurantListLinkNavigatorImpl writes through updateSecondaryRestaurantListFlow.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import kotlinx.coroutines.flow.StateFlow

class RestaurantsFlowProvider(
    private val router: DeepLinkFlowHolder
) : RestaurantsFlowSupplier {

    override fun invoke(): StateFlow<RestaurantListDeepLink?> {
        return router.getSecondaryRestaurantListFlowRef()
    }
}

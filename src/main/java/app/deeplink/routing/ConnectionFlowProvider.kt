/*
 * Returns the shared DeepLinkFlowHolder's tertiary restaurant-list StateFlow, the slot that
 * RestaurantListLinkOpenerImpl writes through updateTertiaryRestaurantListFlow.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import kotlinx.coroutines.flow.StateFlow

class ConnectionFlowProvider(
    private val router: DeepLinkFlowHolder
) : ConnectionFlowSupplier {

    override fun invoke(): StateFlow<RestaurantListDeepLink?> {
        return router.getTertiaryRestaurantListFlowRef()
    }
}

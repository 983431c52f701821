/*
 * Returns the shared DeepLinkFlowHolder's primary restaurant-list StateFlow, the slot that
 * RestaurantListLinkHandlerImpl writes through updatePrimaryRestaurantListFlow.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import kotlinx.coroutines.flow.StateFlow

class SessionFlowProvider(
    private val router: DeepLinkFlowHolder
) : SessionFlowSupplier {

    override fun invoke(): StateFlow<RestaurantListDeepLink?> {
        return router.getPrimaryRestaurantListFlowRef()
    }
}

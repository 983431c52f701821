/*
 * Returns the shared DeepLinkFlowHolder's LinkCreditCard StateFlow, the one
 * CreditCardLinkHandlerImpl writes through updateLinkCreditCardFlow, and holds no state itself.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import kotlinx.coroutines.flow.StateFlow

class OrdersFlowProvider(
    private val router: DeepLinkFlowHolder
) : OrdersFlowSupplier {

    override fun invoke(): StateFlow<LinkCreditCardDeepLink?> {
        return router.getLinkCreditCardFlowRef()
    }
}

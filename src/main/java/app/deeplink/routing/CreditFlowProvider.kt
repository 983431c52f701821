/*
 * Returns the shared DeepLinkFlowHolder's MiniFeed StateFlow, the one MiniFeedLinkHandlerImpl
 * writes through updateMiniFeedFlow.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import kotlinx.coroutines.flow.StateFlow

class CreditFlowProvider(
    private val router: DeepLinkFlowHolder
) : CreditFlowSupplier {

    override fun invoke(): StateFlow<MiniFeedDeepLink?> {
        return router.getMiniFeedFlowRef()
    }
}

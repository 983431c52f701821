/*
 * Implements WalletFlowSupplier by returning the shared DeepLinkFlowHolder's AlvoRaCredit
 * StateFlow on each call, so callers depend on the supplier interface rather than the holder.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import kotlinx.coroutines.flow.StateFlow

class WalletFlowProvider(
    private val router: DeepLinkFlowHolder
) : WalletFlowSupplier {

    /**
     * Exposes the AlvoRaCredit flow, the one AlvoRaCreditLinkHandlerImpl writes.
     */
    override fun invoke(): StateFlow<AlvoRaCreditDeepLink?> {
        return router.getAlvoRaCreditFlowRef()
    }
}

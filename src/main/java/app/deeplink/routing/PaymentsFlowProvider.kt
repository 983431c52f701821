/*
 * Returns the shared DeepLinkFlowHolder's MobilePayments StateFlow, the one
 * MobilePaymentsLinkHandlerImpl writes through updateMobilePaymentsFlow, and holds no state
 * itself.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.MobilePaymentsDeepLink
import kotlinx.coroutines.flow.StateFlow

class PaymentsFlowProvider(
    private val router: DeepLinkFlowHolder
) : PaymentsFlowSupplier {

    override fun invoke(): StateFlow<MobilePaymentsDeepLink?> {
        return router.getMobilePaymentsFlowRef()
    }
}

/*
 * Implements MobilePaymentsLinkHandler by passing each non-null link to updateMobilePaymentsFlow;
 * PaymentsFlowProvider returns the matching flow.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.MobilePaymentsDeepLink

class MobilePaymentsLinkHandlerImpl(
    private val router: DeepLinkFlowHolder
) : MobilePaymentsLinkHandler {

    override fun open(link: MobilePaymentsDeepLink) {
        router.updateMobilePaymentsFlow(deeplink = link)
    }
}

/*
 * Implements MiniFeedLinkHandler by passing each link, null included, to updateMiniFeedFlow;
 * CreditFlowProvider returns that flow.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink

class MiniFeedLinkHandlerImpl(
    private val router: DeepLinkFlowHolder
) : MiniFeedLinkHandler {

    override fun open(link: MiniFeedDeepLink?) {
        router.updateMiniFeedFlow(deeplink = link)
    }
}

/*
 * Implements AlvoRaCreditLinkHandler by passing each opened link to the shared
 * DeepLinkFlowHolder's AlvoRaCredit update; it keeps no state of its own.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink

class AlvoRaCreditLinkHandlerImpl(
    private val router: DeepLinkFlowHolder
) : AlvoRaCreditLinkHandler {

    /**
     * Writes the AlvoRaCredit flow, which WalletFlowProvider exposes.
     */
    override fun open(link: AlvoRaCreditDeepLink) {
        router.updateAlvoRaCreditFlow(deeplink = link)
    }
}

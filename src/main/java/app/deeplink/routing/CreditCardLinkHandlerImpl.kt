/*
 * Implements CreditCardLinkHandler by passing each link, null included, to
 * updateLinkCreditCardFlow; OrdersFlowProvider returns the matching flow.
 */
package app.deeplink.routing

import app.deeplink.flows.DeepLinkFlowHolder
import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink

class CreditCardLinkHandlerImpl(
    private val router: DeepLinkFlowHolder
) : CreditCardLinkHandler {

    override fun open(link: LinkCreditCardDeepLink?) {
        router.updateLinkCreditCardFlow(deeplink = link)
    }
}

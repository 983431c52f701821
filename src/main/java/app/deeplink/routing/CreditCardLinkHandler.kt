package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink

/**
 * Handles CreditCard deep links.
 */
fun interface CreditCardLinkHandler {

    /**
     * Opens the given CreditCard deep link.
     *
     * @param link The deep link destination to navigate to
     */
    fun open(link: LinkCreditCardDeepLink?)
}

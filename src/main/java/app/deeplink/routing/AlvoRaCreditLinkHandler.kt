package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink

/**
 * Handles AlvoRaCredit deep links.
 */
fun interface AlvoRaCreditLinkHandler {

    /**
     * Opens the given AlvoRaCredit deep link.
     *
     * @param link The deep link destination to navigate to
     */
    fun open(link: AlvoRaCreditDeepLink)
}

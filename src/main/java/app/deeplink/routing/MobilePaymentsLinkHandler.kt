package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.MobilePaymentsDeepLink

/**
 * Handles MobilePayments deep links.
 */
fun interface MobilePaymentsLinkHandler {

    /**
     * Opens the given MobilePayments deep link.
     *
     * @param link The deep link destination to navigate to
     */
    fun open(link: MobilePaymentsDeepLink)
}

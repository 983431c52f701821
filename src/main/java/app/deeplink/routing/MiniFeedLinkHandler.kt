package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink

/**
 * Handles MiniFeed deep links.
 */
fun interface MiniFeedLinkHandler {

    /**
     * Opens the given MiniFeed deep link.
     *
     * @param link The deep link destination to navigate to
     */
    fun open(link: MiniFeedDeepLink?)
}

package app.compose2

import app.logging2.Logger2

/**
 * Records each deep link the app parsed successfully in the app log, so a later problem can be
 * traced back to the link that opened the screen.
 */
object DeepLinkTracker {
    fun track(deepLink: Any) {
        Logger2.logDebug("Deep link opened: $deepLink")
    }
}

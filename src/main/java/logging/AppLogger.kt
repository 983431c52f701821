package logging

import app.logging2.Logger2

/**
 * The app's debug log of notable steps (screens created, flows started); written through
 * [Logger2], so it reaches every registered log tree.
 */
object AppLogger {
    fun log(message: String) {
        Logger2.logDebug(message)
    }
}

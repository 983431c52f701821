package config

/**
 * Process-wide crash handling: while [enabled], [handler] is the default handler for uncaught
 * exceptions; switching it off restores the handler that was there before.
 */
class SdkConfig {

    private var previous: Thread.UncaughtExceptionHandler? = null
    private var installed = false

    var handler: Thread.UncaughtExceptionHandler? = null
        set(value) {
            field = value
            if (enabled) install()
        }

    var enabled: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) install() else restore()
        }

    private fun install() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current !== handler) {
            if (!installed) previous = current
            installed = true
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    private fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous)
        previous = null
        installed = false
    }
}

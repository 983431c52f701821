package logging

/**
 * Records a tagged error message, e.g. a failed login with the server's message.
 */
fun interface AnalyticsTracker {
    fun log(tag: String, message: String)
}

package app.registration.analytics

/**
 * Reports how a user registers: [registerMethod] is "EMAIL", "FACEBOOK" or "GOOGLE", and
 * [socialIdentifier] the social account's id for the social methods.
 */
interface AnalyticsTracker {
    fun trackRegistrationMethod(registerMethod: String, socialIdentifier: String?)

    /** A registration of [registerMethod] started, before the phone verification is requested. */
    fun trackStart(registerMethod: String, socialIdentifier: String?)

    /** A registration step tagged [tag] failed with [message]. */
    fun trackError(tag: String, message: String)

    /** The push registration that ends a [registerMethod] registration finished. */
    fun trackPushRegistrationCompleted(registerMethod: String, socialIdentifier: String?)
}

/*
 * Decides whether subscription events may be logged. It returns false when limited event and data
 * usage is set, when DataProcessing reports a restriction, or when CrashGuard flags either object.
 * Otherwise it reports whether EventLogger.resolve found something for the application context.
 */
package app.events

import com.facebook.FacebookSdk
import privacy.DataProcessing
import safety.CrashGuard

internal object SubscriptionEventHelper {
    val SUBSCRIPTION_EVENT_NAMES = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    @JvmStatic
    fun isLoggingEnabled(): Boolean {
        if (CrashGuard.isObjectCrashing(SubscriptionEventHelper::class.java)) {
            return false
        }
        try {
            if (FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) ||
                DataProcessing.isRestricted()
            ) {
                return false
            }
            var available = false
            if (!CrashGuard.isObjectCrashing(EventLogger::class.java)) {
                try {
                    // the lookup result is cached after the first check
                    if (EventLogger.available == null) {
                        val context = FacebookSdk.getApplicationContext()
                        // The resolve outcome is stored as a Boolean, so later calls skip the
                        // lookup even when it was false.
                        EventLogger.available = EventLogger.resolve(context) != null
                    }
                    available = EventLogger.available ?: false
                } catch (e1: Throwable) {
                    CrashGuard.handleThrowable(EventLogger::class.java, e1)
                    // A throw here yields false for this call only, and the cache stays null, so
                    // the lookup is retried next time.
                    available = false
                }
            }
            return available
        } catch (e1: Throwable) {
            CrashGuard.handleThrowable(SubscriptionEventHelper::class.java, e1)
        }
        return false
    }
}

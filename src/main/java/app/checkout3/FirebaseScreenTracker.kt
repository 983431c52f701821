/*
 * Sends analytics to Firebase Analytics. It reports as supported only events tagged with the
 * Firebase tracker type. It turns an AnalyticsEvent into a FirebaseEvent whose properties sit in a
 * Bundle, and logs that event under its name. Showing and hiding a screen both log a "screen_view"
 * event, and only showing adds the activity's class name. Map entries passed to track become
 * Firebase user properties.
 */
package app.checkout3

import android.os.Bundle
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import androidx.fragment.app.FragmentActivity
import app.analytics2.AbstractValueAdapter
import app.analytics2.AnalyticsTracker
import app.analytics2.DialogController
import app.analytics5.FirebaseEvent
import app.sdk.extensions.BundleFactory
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsTracker, DialogController, AbstractValueAdapter<FirebaseEvent>() {
    override fun isSupported(event: AnalyticsEvent) = TrackerType.FIREBASE_TRACKER_TYPE in event.types

    override fun show(activity: FragmentActivity, name: String) {
        val viewBundle = Bundle()
        viewBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        viewBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)
        firebaseAnalytics.logEvent("screen_view", viewBundle)
    }

    override fun hide(screenName: String) {
        val viewBundle = Bundle()
        viewBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        firebaseAnalytics.logEvent("screen_view", viewBundle)
    }

    override fun track(properties: Map<*, *>) {
        properties.entries.forEach {
            // Each key must be a String or the cast throws, and a null value becomes the text
            // "null".
            firebaseAnalytics.setUserProperty(it.key as String, it.value?.toString() ?: "null")
        }
    }

    override fun store(event: FirebaseEvent) {
        firebaseAnalytics.logEvent(event.name, event.properties)
    }

    override fun load(event: AnalyticsEvent) = FirebaseEvent(
        name = event.name,
        properties = BundleFactory.create(*event.properties.map {
            // Null values are replaced before the Bundle is built, so (price, null) becomes
            // (price, "null").
            it.key to (it.value ?: "null")
        }.toTypedArray())
    )
}

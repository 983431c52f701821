/*
 * Checks that an app event reaches Firebase Analytics through AnalyticsDispatcher and the tracker
 * registered under "FirebaseTracker". LoggedEvents shadows FirebaseAnalytics.logEvent and records
 * every call in a shared list. The Firebase analytics package is listed as instrumented so that
 * the shadow can apply. The test registers the tracker, clears the list, fires the update-prompt
 * event, idles the main looper, and then inspects the last logged event.
 */
package app.tracking

import android.os.Bundle
import android.os.Looper
import app.analytics2.AnalyticsTracker
import app.update.coroutines.BaseViewModel
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.appupdate.analytics.UpdatePriorityType
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Job 62: an event of the app reaches Firebase Analytics through the dispatcher and the tracker the app registers. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class, AnalyticsHandOffTest.LoggedEvents::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "com.google.firebase.analytics"],
)
class AnalyticsHandOffTest {
    /** What Firebase Analytics received (the SDK's end of the hand-off). */
    @Implements(FirebaseAnalytics::class)
    class LoggedEvents {
        /**
         * Replaces the SDK's logEvent, so events are only recorded as name and parameters.
         */
        @Implementation
        fun logEvent(name: String, params: Bundle?) { events += name to params }

        /**
         * The list lives in the companion, so it is shared by every shadow instance and outlives a
         * test, which is why the test clears it.
         */
        companion object { val events = mutableListOf<Pair<String, Bundle?>>() }
    }

    @Test
    fun updatePromptIsReported() {
        val koin = GlobalContext.get()
        // Outside Robolectric the Application registers this tracker at start.
        AnalyticsDispatcher.register(koin.get<AnalyticsTracker>(named("FirebaseTracker")))
        // Cleared after registration, so only events from the call below are inspected.
        LoggedEvents.events.clear()

        koin.get<BaseViewModel>().onNormalUpdatePromptAppeared()
        // Runs any work the event posted to the main thread before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val (name, params) = LoggedEvents.events.last()
        assertEquals(FirebaseEventName.HAS_VIEW_UPDATE_REQUIRED.eventName, name)
        // The Bundle must be present; its TYPE parameter carries the update priority's value.
        assertEquals(UpdatePriorityType.NORMAL.value, params!!.get(FirebaseAppParams.TYPE.param))
    }
}

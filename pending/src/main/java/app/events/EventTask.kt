/*
 * Runs one of two deferred jobs chosen by kind, casting the untyped first and second values to
 * what that branch expects, so a mismatched pair throws ClassCastException inside run. Kind 0
 * wraps one event in a list and passes it to EventLogger under CrashGuard. Any other kind
 * timestamps the activity as visible and appends it to the tracker's event list.
 */
package app.events

import android.app.Activity
import appevents.AppEvent
import frames.EventWrapper
import frames.FrameInfo
import layers.TrackerState
import monitoring.ActivityEvent
import safety.CrashGuard

// kind 0 sends one app event; any other kind records the activity as visible
class EventTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val eventName = first as String
                val event = second as AppEvent
                // The event is skipped entirely once CrashGuard flags SubscriptionEventHelper. A
                // failure inside logEvents is reported against EventLogger, not this outer guard.
                if (!CrashGuard.isObjectCrashing(SubscriptionEventHelper::class.java)) {
                    try {
                        val events = listOf(event)
                        if (!CrashGuard.isObjectCrashing(EventLogger::class.java)) {
                            try {
                                EventLogger.logEvents(2, eventName, events)
                            } catch (e1: Throwable) {
                                CrashGuard.handleThrowable(EventLogger::class.java, e1)
                            }
                        }
                    } catch (e1: Throwable) {
                        CrashGuard.handleThrowable(
                            SubscriptionEventHelper::class.java,
                            e1
                        )
                    }
                }
            }
            else -> {
                val layerStateTracker = first as TrackerState
                val activity = second as Activity
                val currentFrame =
                    FrameInfo(activity.javaClass.simpleName, activity.javaClass.simpleName, activity.hashCode())
                val event = ActivityEvent(System.currentTimeMillis(), currentFrame, "visible")
                layerStateTracker.events.add(EventWrapper(event))
            }
        }
    }
}

/*
 * Runnable that, by kind, either passes the target and a Bitmap to d_2.a, or records an app event
 * for an access-token app id and then decides when to flush. On the event path it appends under
 * the store's lock. It flushes at once when flushing isn't explicit-only and the stored count
 * exceeds the threshold. Otherwise it schedules a flush in 15 seconds if none is pending. All
 * event work runs only while the crash guard isn't tripped for EventQueue, and any throwable goes
 * to the guard.
 */
package util.support

import android.graphics.Bitmap
import androidx.media3.ui.d_2
import appevents.AccessTokenAppId
import appevents.AppEvent
import appevents.EventQueue
import appevents.EventsLogger
import appevents.FlushBehavior
import appevents.FlushReason
import crashshield.CrashGuard
import java.util.concurrent.TimeUnit

class DispatchTask(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> d_2.a(
                target as d_2,
                argument as Bitmap,
            )
            else -> {
                val accessTokenAppId = target as AccessTokenAppId
                val appEvent = argument as AppEvent
                if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                    try {
                        val store = EventQueue.store
                        synchronized(store) {
                            val sessionEvents = store.eventsFor(accessTokenAppId)
                            // An id with no event list gets nothing appended, but the flush check
                            // below still runs.
                            if (sessionEvents != null) {
                                sessionEvents.addEvent(appEvent)
                            }
                        }
                        val loggerTag = EventsLogger.tag
                        // Flush at once past the threshold, else make sure a delayed flush is scheduled
                        if (
                            EventsLogger.Settings.flushBehavior() !=
                            FlushBehavior.EXPLICIT_ONLY &&
                            EventQueue.store.eventCount() > EventQueue.flushThreshold
                        ) {
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush =
                                EventQueue.scheduler.schedule(
                                    EventQueue.flushRunnable,
                                    15L,
                                    TimeUnit.SECONDS,
                                )
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(EventQueue::class.java, e)
                    }
                }
            }
        }
    }
}

package app.tracking

import analytics2.AnalyticsEvent
import androidx.fragment.app.FragmentActivity
import app.analytics2.AbstractValueAdapter
import app.analytics2.AnalyticsTracker
import app.analytics2.DialogController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one place every analytics event, screen view and user property goes through. The
 * application registers its trackers at start; each event reaches the trackers that support it
 * (an [AbstractValueAdapter] decides from the event's tracker types). Events dispatched before any
 * tracker is registered wait in a bounded queue until [flush] or the first [register].
 */
object AnalyticsDispatcher {

    private const val MAX_PENDING_EVENTS = 100

    @JvmField
    val instance: AnalyticsDispatcher = this

    /** Every registered tracker, in registration order. */
    @JvmStatic
    val trackers: MutableList<Any> = CopyOnWriteArrayList()

    private val pendingEvents = ArrayDeque<AnalyticsEvent>()

    @JvmStatic
    fun register(tracker: AnalyticsTracker) = add(tracker)

    @JvmStatic
    fun register(tracker: AbstractValueAdapter<*>) = add(tracker)

    private fun add(tracker: Any) {
        if (tracker !in trackers) {
            trackers.add(tracker)
        }
        flush()
    }

    /** Sends [event] to every registered tracker that supports it. */
    @JvmStatic
    infix fun dispatch(event: AnalyticsEvent) {
        val adapters = trackers.filterIsInstance<AbstractValueAdapter<*>>()
        if (adapters.isEmpty()) {
            synchronized(pendingEvents) {
                if (pendingEvents.size >= MAX_PENDING_EVENTS) {
                    pendingEvents.removeFirst()
                }
                pendingEvents.addLast(event)
            }
            return
        }
        adapters.forEach { it.send(event) }
    }

    /** The same as [dispatch]. */
    @JvmStatic
    fun track(event: AnalyticsEvent) = dispatch(event)

    /** The same as [dispatch]. */
    @JvmStatic
    fun trackEvent(event: AnalyticsEvent) = dispatch(event)

    /** The same as [dispatch]. */
    @JvmStatic
    fun logEvent(event: AnalyticsEvent) = dispatch(event)

    /** Delivers the events queued while no tracker was registered. */
    fun flush() {
        val adapters = trackers.filterIsInstance<AbstractValueAdapter<*>>()
        if (adapters.isEmpty()) return
        val events = synchronized(pendingEvents) {
            pendingEvents.toList().also { pendingEvents.clear() }
        }
        events.forEach { event -> adapters.forEach { it.send(event) } }
    }

    /** Reports that the screen [screenId] is shown in [activity]. */
    @JvmStatic
    fun show(activity: FragmentActivity, screenId: String) {
        trackers.filterIsInstance<DialogController>().forEach { it.show(activity, screenId) }
    }

    /** Reports that the screen [screenId] is left. */
    @JvmStatic
    fun hide(screenId: String) {
        trackers.filterIsInstance<DialogController>().forEach { it.hide(screenId) }
    }

    /** Sets the given user properties on every tracker. */
    @JvmStatic
    fun trackAll(userProperties: Map<*, *>) {
        trackers.filterIsInstance<AnalyticsTracker>().forEach { it.track(userProperties) }
    }

    private fun <T> AbstractValueAdapter<T>.send(event: AnalyticsEvent) {
        if (isSupported(event)) {
            store(load(event))
        }
    }
}

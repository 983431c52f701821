package app.analytics2

import analytics2.AnalyticsEvent

/**
 * A tracker that turns an [AnalyticsEvent] into its own event value [T] and stores (sends) it.
 * The dispatcher hands it only the events for which [isSupported] is true.
 */
abstract class AbstractValueAdapter<T> {

    /** Whether this tracker handles [event] (normally from the event's tracker types). */
    abstract fun isSupported(event: AnalyticsEvent): Boolean

    /** Builds this tracker's own value from [event]. */
    abstract fun load(event: AnalyticsEvent): T

    /** Sends or records [value]. */
    abstract fun store(value: T)
}

package app.analytics2

/**
 * A tracker that keeps user properties: [track] sets each entry of the map as one property.
 */
interface AnalyticsTracker {
    fun track(properties: Map<*, *>)
}

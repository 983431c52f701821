package app.analytics3

/**
 * Interface for reporting analytics events.
 */
interface AnalyticsTracker {
    fun trackEvent(eventName : String, params : Map<*,*>)
    /**
     * Takes a LinkedHashMap, so callers' parameters keep their insertion order.
     */
    fun trackEventWithParams(eventName: String, level : Int, label : String, params: LinkedHashMap<*,*> )
}

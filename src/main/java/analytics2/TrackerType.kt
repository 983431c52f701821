package analytics2

/**
 * The analytics back ends an [AnalyticsEvent] can be sent to.
 */
enum class TrackerType {
    FIREBASE_TRACKER_TYPE,
    BRANCH_TRACKER_TYPE
}

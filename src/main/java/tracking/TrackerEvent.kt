package tracking

/** An event a tracker reports under its display name (for Adjust, the event token). */
interface TrackerEvent {
    fun getDisplayName(): String
}

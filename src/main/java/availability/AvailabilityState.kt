package availability

/**
 * Sealed class that defines the essentials of each availability state.
 */
internal sealed class AvailabilityState {

    /**
     * Is used when available. Carries the url.
     */
    data class Available(val url: String) : AvailabilityState()

    /**
     * Is used when not available.
     */
    object Unavailable : AvailabilityState()
}

package app.alsavia.viewmodel

/**
 * The price bar of the menu: hidden (None), loading, or showing a min..max range, with whether
 * the order is scheduled for later.
 */
sealed class PriceRangeState {
    object None : PriceRangeState()

    object Loading : PriceRangeState()

    data class Range(val min: Double, val max: Double, val isScheduled: Boolean = false) : PriceRangeState()

    companion object {
        /** The state a new search screen starts in: no price bar. */
        val Initial: PriceRangeState = None

        /** No prices to show (no cart or no subtotal): the bar is hidden. */
        val Empty: PriceRangeState = None
    }
}

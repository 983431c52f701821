/*
 * Closed hierarchy of ordering availability: open, closed, or a future-orders state. The
 * future-orders state splits again into none, future-only with an optional start time, unknown, or
 * an availability result.
 */
package app.restaurant.menu

sealed class OrderTypeState {
    data class OpenOrders(val canScheduleOrder: Boolean) : OrderTypeState()
    object ClosedOrders : OrderTypeState()

    sealed class FutureOrdersState : OrderTypeState() {
        object FutureOrdersNone : FutureOrdersState()

        data class FutureOrdersOnly(val futureStartTime: String?) : FutureOrdersState()

        object FutureOrdersUnknown : FutureOrdersState()
        /**
         * The nesting lets a when over FutureOrdersAvailability cover loading, empty, error and
         * both outcomes exhaustively.
         */
        sealed class FutureOrdersAvailability : FutureOrdersState() {
            object FutureOrdersAvailable : FutureOrdersAvailability()

            object FutureOrdersUnavailable : FutureOrdersAvailability()

            object FutureOrdersLoading : FutureOrdersAvailability()
            object FutureOrdersEmpty : FutureOrdersAvailability()
            object FutureOrdersError : FutureOrdersAvailability()
        }
    }
}

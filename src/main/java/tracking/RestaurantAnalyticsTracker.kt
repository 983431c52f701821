package tracking

/** Analytics events of the cashier restaurant list and its search. */
interface RestaurantAnalyticsTracker {
    fun trackRestaurantSelected(restaurantId: Int)
    fun trackConfirmSelection()
    fun trackMoneyCardSelected()
    fun trackSearch(query: String)
    fun trackSelection()
}

package app.analytics.dinein

/**
 * Provides analytics tracking for dining operations and user interactions.
 */
interface DineInAnalyticsTracker {
    /**
     * Tracks a click on a category ribbon.
     *
     * @param index The position of the category ribbon (0-based indexing)
     * @param cuisineKey The key identifier for the cuisine type
     */
    fun trackCategoryRibbonClick(index: Int, cuisineKey: String)

    /**
     * Tracks a click on the filter box of the Dine-In list.
     */
    fun trackFilterBoxClick()

    /**
     * Tracks a click on the Dine-In display map button.
     */
    fun trackDineInDisplayMapClick()

    /**
     * Sends the Dine-In Restaurant List View event.
     */
    suspend fun sendDineInResListViewEvent()

    /**
     * Sends the business type click analytics event.
     *
     * @param businessType The type of business being clicked.
     */
    fun trackBusinessTypeClick(businessType: String?)

    /**
     * In DineInRestaurantListAnalyticsDispatcher this only forwards to
     * ChatEvents.trackDineInRestaurantsListOpened. It sends no parameters and no analytics event
     * of its own.
     */
    fun navigateToDineIn()
}

package app.chat

/**
 * Contract for chat-related events that are supported by our chat provider, namely Intercom
 */
interface ChatEvents {

    /**
     * Track an open menu page action
     *
     * @param restaurantId The id of the restaurant the menu belongs to
     */
    fun trackMenuPageOpened(restaurantId: Int)

    /**
     * Track an opened voucher vendor page action
     */
    fun trackVoucherVendorPageOpened()

    /**
     * Track when the user enters the "add credit card" page
     */
    fun trackAddingCreditCard()

    /**
     * Track when the dine in restaurants list is opened
     */
    fun trackDineInRestaurantsListOpened()

    /**
     * Track a user performing a purchase
     */
    fun trackPurchase(isFirstPrivateOrder: Boolean, orderId: Int, restaurantId: Int, restaurantName: String, restaurantNumber: String, isScoober: Boolean, isPooled: Boolean, orderCityName: String?, orderValue: Double, couponValue: Int, couponId: Int)

    /**
     * Stores the city of the last restaurants search
     *
     * @param city the name of the city
     */
    fun setLastRestaurantsSearchCity(city: String?)

    /**
     * Track when a low rate is given to a restaurant
     *
     * @param restaurantId The id of the restaurant
     * @param rating       The given rate
     */
    fun trackLowResRate(restaurantId: Int, rating: Int)

    /**
     * Sets whether marketing messages are enabled
     */
    fun setMarketingMessagesEnabled(enabled: Boolean)

    /**
     * Logs the user out from chat
     */
    suspend fun logout()

    /**
     * Track an when given user added an item to the shopping cart for the given restaurantId
     *
     * @param restaurantId The given restaurant id
     * @param restaurantName The given restaurant name
     */
    fun trackItemAddedToCart(restaurantId: Int, restaurantName: String?)
}

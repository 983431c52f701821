/*
 * Declares the analytics callbacks for the restaurant screens, with no implementation here. Most
 * are ordinary functions taking an id, a string or no argument. sendOpenShoppingCartEvent,
 * sendMenuViewEvent and sendDineInMenuViewEvent are suspend functions, so they can only be called
 * from a coroutine or another suspend function.
 */
package app.analytics.restaurant

import com.alvora.tbapp.features.deeplink.models.RestaurantDeepLink
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.shoppingcart.RestaurantShoppingCart
import delivery.rules.DeliveryRuleBase
import org.joda.time.DateTime

interface RestaurantAnalyticsSink {
    fun trackBannerClicked(restaurantId: Int)

    fun trackMenuClosed()

    fun trackCourseSelected(courseId: Int)

    fun trackTabSwitched(restaurantId: Int)

    fun trackMenuScrolled(restaurantId: Int)

    fun trackDishViewed(restaurantId: Int)

    fun trackItemRemoved(restaurantId: Int)

    fun trackSearchQuerySent(searchTextBefore: String)

    fun trackAddressChanged(searchText: String)

    /**
     * Unlike every other restaurantId parameter here, this one is nullable, so implementations
     * must handle a call that names no restaurant.
     */
    suspend fun sendOpenShoppingCartEvent(restaurantId: Int?)

    fun trackPromoShown(restaurantShoppingCart: RestaurantShoppingCart)

    /**
     * Only originalOrderType and futureOrderTime may be null; selectedOrderType and pageSource are
     * always required.
     */
    fun trackCheckoutStarted(
        selectedOrderType: DeliveryRuleBase,
        originalOrderType: DeliveryRuleBase?,
        pageSource: String,
        futureOrderTime: DateTime?,
        deliveryPrice: Double,
    )

    /**
     * restaurantId, menuItems, selectedRoute and groupPagePosition must be given. The restaurant
     * data, address, deep link, company id and order type options may each be null.
     */
    fun trackRestaurantOpened(
        restaurantData: RestaurantData?,
        restaurantId: Int,
        menuItems: ArrayList<CategoryMenuItem>,
        selectedRoute: SelectedRoute,
        deliveryAddress: UserAddress?,
        deepLinkAnalyticData: RestaurantDeepLink?,
        groupPagePosition: Int,
        companyId: Int?,
        orderTypeOptions: List<*>?,
    )

    /**
     * Shares its signature with trackMenuItemViewed: a restaurant id plus the CategoryMenuItem.
     */
    fun trackMenuItemClicked(restaurantId: Int, categoryMenuItem: CategoryMenuItem)

    fun trackCategorySelected(categoryId: Int)

    fun trackPromoClicked(restaurantShoppingCart: RestaurantShoppingCart)

    suspend fun sendMenuViewEvent(restaurantId: Int)

    fun trackMenuItemViewed(restaurantId: Int, categoryMenuItem: CategoryMenuItem)

    /**
     * orderType may be null here, unlike selectedOrderType in trackCheckoutStarted.
     */
    fun trackSearchResult(orderType: DeliveryRuleBase?, pageSource: String)

    /**
     * Of the dine-in fields, only referral is nullable; couponDiscount arrives as a String and
     * rating as a Float.
     */
    suspend fun sendDineInMenuViewEvent(
        restaurantId: Int,
        restaurantCity: String,
        couponDiscount: String,
        rating: Float,
        reviewCount: Int,
        referral: String?,
    )

    fun trackCartOpened()

    fun trackCheckoutCompleted()

    fun trackCartCleared()

    fun trackSessionEnded()

    fun trackFilterApplied(restaurantId: Int)
}

package app.analytics.restaurant

import category.CategoryData
import com.alvora.tbapp.features.deeplink.models.RestaurantDeepLink
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import datetime.DeliveryDateTime
import menutab.MenuTab

/**
 * Analytics events for the restaurant and menu screens. The three send functions are suspend and
 * need a coroutine caller. Every track function is a plain call.
 */
interface RestaurantAnalyticsSink {
    fun trackBannerClicked(bannerId: Int)

    fun trackMenuClosed()

    fun trackCourseSelected(courseId: Int)

    fun trackTabSwitched(
        previousTab: MenuTab,
        selectedTab: MenuTab,
        filterName: String,
        deliveryDateTime: DeliveryDateTime,
        amount: Double,
    )

    fun trackMenuScrolled(visibleItemIndex: Int)

    fun trackDeliveryTypeSelected(deliveryTypeId: Int)

    fun trackItemRemoved(itemId: Int)

    fun trackTabSelected(tab: MenuTab, filterName: String)

    fun trackCategoryScrolled(position: Int)

    /**
     * restaurantId may be null here, unlike in sendMenuViewEvent and sendDineInMenuViewEvent.
     */
    suspend fun sendOpenShoppingCartEvent(restaurantId: Int?)

    fun trackDishImageClicked(dishId: Int)

    fun trackCheckoutStarted()

    /**
     * data, screenSource, deliveryTypeId and filterInfo must be non-null. The seen population
     * types, route, address, deep link and remote config version may each be null.
     */
    fun trackRestaurantOpened(
        data: RestaurantData,
        screenSource: Int,
        seenRestaurantPopulationTypes: ArrayList<Int>?,
        selectedRoute: SelectedRoute?,
        userAddress: UserAddress?,
        deepLink: RestaurantDeepLink?,
        deliveryTypeId: Int,
        remoteConfigVersion: Int?,
        filterInfo: List<String>,
    )

    fun trackMenuItemClicked(position: Int, item: CategoryMenuItem)

    fun trackCategorySelected(category: CategoryData)

    fun trackPopup(message: String)

    suspend fun sendMenuViewEvent(restaurantId: Int)

    fun trackMenuItemViewed(position: Int, item: CategoryMenuItem)

    fun trackSearchResult(query: String)

    suspend fun sendDineInMenuViewEvent(
        restaurantId: Int,
        restaurantName: String,
        menuName: String,
        rating: Float,
        itemCount: Int,
        source: String,
    )

    fun trackCategoryViewed(category: CategoryData)

    fun trackCheckoutCompleted()

    fun trackCartCleared()

    fun trackSearchClicked()

    fun trackFilterApplied(filterId: Int)
}

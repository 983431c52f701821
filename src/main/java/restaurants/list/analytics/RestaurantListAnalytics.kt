package restaurants.list.analytics

import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.order.models.OrderType
import com.alvora.tbapp.features.restaurants.list.analytics.ActiveOrderClickType
import carousel.CarouselInfo

/**
 * Analytics sent from the restaurant list screen. It covers ribbon, filter box, carousel, mini
 * feed, marketing banner and order widget interactions, plus a screen-opened event and a search
 * event. Index and position arguments are passed as the caller holds them, and any shift to
 * one-based numbering is up to the implementation. The two suspend members may read user or
 * address data before sending, so they must be called from a coroutine. The other members get
 * everything they send as arguments.
 */
interface RestaurantListAnalytics {

    /**
     * Should track when the user clicks on a category ribbon element.
     * @param cuisineKey ribbon name (e.g. chikchikim)
     * @param index The clicked ribbon index.
     */
    fun onCategoryRibbonClicked(index: Int, cuisineKey: String)

    /**
     * Should track when the user clicks on a filter box element.
     */
    fun onFilterBoxClicked()

    /**
     * Should track when the user opens the restaurants screen.
     * @param link Deep link url parameters.
     */
    suspend fun sendServiceFirebaseEvent(link: RestaurantListDeepLink?)

    /**
     * Should track when the user clicks on 'Show All' button.
     * @param carousel The carousel to track.
     */
    fun onCarouselShowAllClicked(carousel: CarouselInfo)

    /**
     * Should track when the user clicks on carousel.
     * @param carousel The carousel to track.
     */
    fun onCarouselClicked(carousel: CarouselInfo)

    /**
     * Should track when the user enter to carousel mini feed page.
     * @param carousel The carousel to track.
     */
    fun onMiniFeedPageEntered(carousel: CarouselInfo)

    /**
     * Should track when the carousel is being seen by the user.
     * @param carousel The carousel to track.
     */
    fun onCarouselViewed(carousel: CarouselInfo)

    /**
     * Should track when the user clicks on the marketing bar banner.
     * @param id Marketing banner id.
     * @param name Marketing banner name.
     */
    fun onIxdeTraClicked(id: Int, name: String)

    /**
     * Should track when the user sees a cancelled order widget.
     * @param id Order id.
     * @param type Order type (e.g. future).
     */
    fun onCancelledOrderWidgetReceived(id: Int, type: OrderType)

    /**
     * Should track when the user sees an active order widget.
     * @param id Order id.
     * @param type Order type (e.g. future).
     */
    fun onActiveOrderWidgetReceived(id: Int, type: OrderType)

    /**
     * Should track when the user clicks on an active order widget.
     * @param id Order id.
     * @param type Order type (e.g. future).
     * @param clickType The part on which the user clicked.
     */
    fun onActiveOrderWidgetClicked(id: Int, type: OrderType, clickType: ActiveOrderClickType)

    /**
     * Should send a Branch search event with the user type.
     */
    suspend fun sendServiceBranchEvent()

    /**
     * Should track when the user swipes the carousel.
     * @param carousel The carousel to track.
     */
    fun onCarouselSwiped(carousel: CarouselInfo)
}

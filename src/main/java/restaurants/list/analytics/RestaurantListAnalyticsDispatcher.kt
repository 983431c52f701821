/*
 * Turns each restaurant-list interaction into an AnalyticsEvent and passes it to the static
 * AnalyticsDispatcher, along with a parameter map and the trackers that should receive it. Every
 * method except sendServiceBranchEvent targets only the Firebase tracker, and that one targets
 * only Branch. The two suspend methods first read the current address, the route, or the user from
 * the injected providers, then build and dispatch the event. The class keeps no state of its own
 * beyond those providers, so calls are independent and need no particular order. Every index or
 * position is sent plus one, so a caller's 0 is reported as 1.
 */
package restaurants.list.analytics

import com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.account.modules.LoginType
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.order.models.OrderType
import com.alvora.tbapp.features.restaurants.list.analytics.ActiveOrderClickType
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import carousel.CarouselInfo
import com.alvora.tbapp.features.account.modules.UserRepository
import app.route.RouteHolder
import params.SearchParamMap
import address.repository.AddressDataSource
import java.util.Locale

/**
 * accountModule supplies the company id, locationProvider supplies the current address, and
 * routeProvider supplies the delivery-type key for the list-loaded event. userProvider supplies
 * the user whose company flag picks the Branch user type.
 */
internal class RestaurantListAnalyticsDispatcher(
    private val accountModule: UserDataSource,
    private val locationProvider: AddressDataSource,
    private val routeProvider: RouteHolder,
    private val userProvider: UserRepository
) : RestaurantListAnalytics {

    override fun onCategoryRibbonClicked(index: Int, cuisineKey: String) {
        // The index is sent one higher than received, so the first ribbon (index 0) is reported at
        // position 1.
        val data = mapOf(
            FirebaseAppParams.CATEGORY_RIBBON_NAME.param to cuisineKey,
            FirebaseAppParams.CATEGORY_RIBBON_POSITION.param to index + 1
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.CATEGORY_RIBBON_CLICK_EVENT.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Carries no parameter map, only the event name and the Firebase tracker.
     */
    override fun onFilterBoxClicked() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.FILTER_BOX_CLICK_EVENT.eventName,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override suspend fun sendServiceFirebaseEvent(link: RestaurantListDeepLink?) {
        // The address may be null, and then the user city, company city and home city are all sent
        // as null.
        val userData = locationProvider.getCurrentAddress()
        // DEEPLINK is true whenever a link object is given, even if its fields are null. A
        // positive addressId puts the city in exactly one of company or home city, chosen by
        // isCompanyAddress. For example, addressId 5 with isCompanyAddress false sends that
        // cityName as home city and null as company city. An addressId of 0 or less leaves both
        // null while USER_CITY still carries the city.
        val data = mapOf(
            FirebaseAppParams.DELIVERY_TYPE.param to routeProvider.route.key,
            FirebaseAppParams.USER_CITY.param to userData?.cityName,
            FirebaseAppParams.DEEPLINK.param to (link != null),
            FirebaseAppParams.CUISINE.param to link?.cuisine,
            FirebaseAppParams.DEEPLINK_SOURCE.param to link?.source,
            FirebaseAppParams.REFERRER.param to link?.referrer,
            FirebaseAppParams.PREFERENCE_LIST.param to link?.possiblePreferencesList,
            FirebaseAppParams.USER_COMPANY_CITY.param to userData
                ?.takeIf { address -> address.isCompanyAddress && address.addressId > 0 }?.cityName,
            FirebaseAppParams.USER_HOME_CITY.param to userData
                ?.takeIf { address -> !address.isCompanyAddress && address.addressId > 0 }?.cityName,
            FirebaseAppParams.COMPANY_ID.param to accountModule.getUser()?.companyId
        )
        // Dispatch happens only after both suspending reads, the address and the user, have
        // returned.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.RESTAURANT_LIST_LOADED.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun onCarouselShowAllClicked(carousel: CarouselInfo) {
        // position is nullable, so a missing position stays null, while position 2 is reported as
        // 3.
        val data = mapOf(
            FirebaseAppParams.USER_CITY.param to carousel.city,
            FirebaseAppParams.CAROUSEL_NAME.param to carousel.name,
            FirebaseAppParams.CAROUSEL_POSITION.param to carousel.position?.plus(1),
            FirebaseAppParams.CAROUSEL_ID.param to carousel.id
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_SHOW_ALL_CAROUSEL.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun onCarouselClicked(carousel: CarouselInfo) {
        // Both the carousel position and the restaurant's position inside it are shifted by one,
        // and each stays null if absent.
        val data = mapOf(
            FirebaseAppParams.USER_CITY.param to carousel.city,
            FirebaseAppParams.CAROUSEL_NAME.param to carousel.name,
            FirebaseAppParams.CAROUSEL_POSITION.param to carousel.position?.plus(1),
            FirebaseAppParams.RESTAURANT_POSITION.param to carousel.restaurantPosition?.plus(1),
            FirebaseAppParams.RESTAURANT_CAROUSEL_ID.param to carousel.restaurantCarouselId,
            FirebaseAppParams.CAROUSEL_ID.param to carousel.id
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_CAROUSEL.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun onMiniFeedPageEntered(carousel: CarouselInfo) {
        // The entry name is lowercased with Locale.ROOT, so the sent value does not change with
        // the device language.
        val data = mapOf(
            FirebaseAppParams.USER_CITY.param to carousel.city,
            FirebaseAppParams.MINI_FEED_PAGE_NAME.param to carousel.name,
            FirebaseAppParams.MINI_FEED_ENTRY.param to carousel.miniFeedEntry.name.lowercase(Locale.ROOT)
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_ENTERED_MINI_FEED_PAGE.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Sends the same fields as onCarouselClicked, and only the event name differs.
     */
    override fun onCarouselViewed(carousel: CarouselInfo) {
        val data = mapOf(
            FirebaseAppParams.USER_CITY.param to carousel.city,
            FirebaseAppParams.CAROUSEL_NAME.param to carousel.name,
            FirebaseAppParams.CAROUSEL_POSITION.param to carousel.position?.plus(1),
            FirebaseAppParams.RESTAURANT_POSITION.param to carousel.restaurantPosition?.plus(1),
            FirebaseAppParams.RESTAURANT_CAROUSEL_ID.param to carousel.restaurantCarouselId,
            FirebaseAppParams.CAROUSEL_ID.param to carousel.id
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_VIEWED_CAROUSEL.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * The banner id and name are passed through unchanged, with no position shift.
     */
    override fun onIxdeTraClicked(id: Int, name: String) {
        val data = mapOf(
            FirebaseAppParams.BANNER_NAME.param to name,
            FirebaseAppParams.BANNER_ID.param to id
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_MARKETING_BANNER.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun onCancelledOrderWidgetReceived(id: Int, type: OrderType) {
        // Cancelled and active order widgets share this payload shape, the order id plus the
        // order-type string from orderTypeValue, and only the event name differs.
        val data = mapOf(
            FirebaseAppParams.TRANSACTION_ID.param to id,
            FirebaseAppParams.ORDER_TYPE.param to orderTypeValue(type)
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_RECEIVED_CANCELLED_ORDER_WIDGET.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun onActiveOrderWidgetReceived(id: Int, type: OrderType) {
        val data = mapOf(
            FirebaseAppParams.TRANSACTION_ID.param to id,
            FirebaseAppParams.ORDER_TYPE.param to orderTypeValue(type)
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_RECEIVED_ACTIVE_ORDER_WIDGET.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun onActiveOrderWidgetClicked(id: Int, type: OrderType, clickType: ActiveOrderClickType) {
        // Adds the clicked part's value under LINK_TYPE to the same id and type pair used by the
        // widget-received events.
        val data = mapOf(
            FirebaseAppParams.TRANSACTION_ID.param to id,
            FirebaseAppParams.ORDER_TYPE.param to orderTypeValue(type),
            FirebaseAppParams.LINK_TYPE.param to clickType.value
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_ACTIVE_ORDER_WIDGET.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override suspend fun sendServiceBranchEvent() {
        // When getUser returns null nothing is dispatched at all. Otherwise a literal SEARCH event
        // goes only to Branch, with the user type set to B2B for company users and B2C for
        // everyone else.
        userProvider.getUser()?.let { user ->
            AnalyticsDispatcher.dispatch(
                event = AnalyticsEvent(
                    "SEARCH",
                    SearchParamMap.create(
                        BranchAppParams.USER_TYPE.param,
                        if (user.isCompanyUser) {
                            LoginType.B2B.type
                        } else {
                            LoginType.B2C.type
                        }
                    ),
                    arrayOf(TrackerType.BRANCH_TRACKER_TYPE)
                )
            )
        }
    }

    /**
     * Sends the same six fields as onCarouselViewed, listed in a different order, under the swipe
     * event name.
     */
    override fun onCarouselSwiped(carousel: CarouselInfo) {
        val data = mapOf(
            FirebaseAppParams.USER_CITY.param to carousel.city,
            FirebaseAppParams.CAROUSEL_POSITION.param to carousel.position?.plus(1),
            FirebaseAppParams.CAROUSEL_NAME.param to carousel.name,
            FirebaseAppParams.RESTAURANT_POSITION.param to carousel.restaurantPosition?.plus(1),
            FirebaseAppParams.RESTAURANT_CAROUSEL_ID.param to carousel.restaurantCarouselId,
            FirebaseAppParams.CAROUSEL_ID.param to carousel.id
        )

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_SWIPE_CAROUSEL.eventName,
                data,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Maps the order type to the value sent with analytics events.
     */
    private fun orderTypeValue(type: OrderType): String = when (type) {
        // The when has no else branch, so adding an OrderType member stops this from compiling
        // until that member gets its own string here.
        OrderType.Future -> "future"
        OrderType.Pooled -> "pooled"
        OrderType.Asap -> "asap"
    }
}

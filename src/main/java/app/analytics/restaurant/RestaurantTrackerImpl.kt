/*
 * Turns restaurant-screen callbacks into analytics events by implementing RestaurantAnalyticsSink.
 * Most methods build an AnalyticsEvent from an event name, a property map and a tracker-type
 * array, then pass it to the static AnalyticsDispatcher. A few methods only forward to the
 * injected ChatEvents or ShoppingAnalyticsTracker. Methods that need more data read it from
 * injected providers at call time: the restaurant by id, the current address, the user, the active
 * route, or the cart's billing lines. When such a lookup returns null, the event is dropped
 * without error. The class keeps no mutable state; two suspend methods target Branch and the rest
 * target Firebase.
 */
package app.analytics.restaurant

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.account.modules.LoginType
import com.alvora.tbapp.features.deeplink.models.RestaurantDeepLink
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType

import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability

import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType

import app.route.RouteHolder

import delivery.rules.DeliveryRuleBase
import delivery.rules.orderTypeParam

import app.account.UserRepository

import app.cart.CartSource

import app.shoppingcart.RestaurantShoppingCart

import analytics4.ShoppingAnalyticsTracker

import params.SearchParamMap
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

import address.repository.AddressDataSource

import app.brateren.RestaurantProvider

import app.chat.ChatEvents

/**
 * [RestaurantAnalyticsSink] implementation dispatching restaurant analytics
 * through the `AnalyticsDispatcher`.
 */
class RestaurantTrackerImpl constructor(
    private val restaurantRepository: RestaurantProvider,
    private val addressProvider: AddressDataSource,
    private val routeProvider: RouteHolder,
    private val ecommerceTracker: ShoppingAnalyticsTracker,
    private val dineInTracker: ChatEvents,
    private val userRepository: UserRepository,
    private val shoppingCartProvider: CartSource
) : RestaurantAnalyticsSink {
    /**
     * Builds no event of its own; the category id goes unchanged to
     * dineInTracker.trackMenuPageOpened.
     */
    override fun trackCategorySelected(categoryId: Int) {
        dineInTracker.trackMenuPageOpened(categoryId)
    }

    /**
     * Takes no input and only calls dineInTracker.trackVoucherVendorPageOpened.
     */
    override fun trackCartCleared() {
        dineInTracker.trackVoucherVendorPageOpened()
    }

    /**
     * Sends DINE_IN_CASHIER_CODE_BUTTON_CLICK to Firebase with the restaurant id as its only
     * property. The id is not looked up or checked first.
     */
    override fun trackItemRemoved(restaurantId: Int) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.DINE_IN_CASHIER_CODE_BUTTON_CLICK.eventName,
                properties =
                    mapOf(FirebaseAppParams.RESTAURANT_ID.param to restaurantId),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Both order types go through orderTypeParam without lowercasing. originalOrderType may be
     * null and is handed to orderTypeParam as is. A null futureOrderTime leaves the
     * FUTURE_ORDER_TIME property null. deliveryPrice is sent as the raw Double.
     */
    override fun trackCheckoutStarted(
        selectedOrderType: DeliveryRuleBase,
        originalOrderType: DeliveryRuleBase?,
        pageSource: String,
        futureOrderTime: DateTime?,
        deliveryPrice: Double
    ) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.ORDER_TYPE_SELECT_EVENT.eventName,
                properties = mapOf(
                    FirebaseAppParams.SELECTED_ORDER_TYPE.param to orderTypeParam(selectedOrderType),
                    FirebaseAppParams.ORIGINAL_ORDER_TYPE.param to orderTypeParam(originalOrderType),
                    FirebaseAppParams.PAGE_SOURCE.param to pageSource,
                    FirebaseAppParams.FUTURE_ORDER_TIME.param to
                        futureOrderTime?.let {
                            // Uses the instant's own chronology, which carries its zone, so the
                            // local fields are wall-clock time in that zone. For example, an
                            // instant in a UTC+2 zone yields an hour two ahead of its UTC hour.
                            val dtl = LocalDateTime(it.millis, it.chronology)
                            // The pattern has no offset and no fraction of a second. Milliseconds
                            // are dropped, and two instants with the same wall clock in different
                            // zones print the same text. A new formatter is built on each call.
                            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").print(dtl)
                        },
                    FirebaseAppParams.DELIVERY_PRICE.param to deliveryPrice
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Sends DINE_IN_CALL_RES_CLICK with only the restaurant id, in the same shape as the other
     * single-id Firebase events here.
     */
    override fun trackDishViewed(restaurantId: Int) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.DINE_IN_CALL_RES_CLICK.eventName,
                properties =
                    mapOf(FirebaseAppParams.RESTAURANT_ID.param to restaurantId),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Sends DINE_IN_NAVIGATION_BUTTON_CLICK with only the restaurant id.
     */
    override fun trackBannerClicked(restaurantId: Int) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.DINE_IN_NAVIGATION_BUTTON_CLICK.eventName,
                properties =
                    mapOf(FirebaseAppParams.RESTAURANT_ID.param to restaurantId),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Sends DINE_IN_ORDER_FROM_RES_CLICK with only the restaurant id.
     */
    override fun trackFilterApplied(restaurantId: Int) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.DINE_IN_ORDER_FROM_RES_CLICK.eventName,
                properties =
                    mapOf(FirebaseAppParams.RESTAURANT_ID.param to restaurantId),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * The order type string is lowercased here with Kotlin's locale-independent lowercase(), but
     * trackCheckoutStarted sends orderTypeParam output unchanged. The same order type can
     * therefore appear in different case across the two events. A null orderType is passed to
     * orderTypeParam as is.
     */
    override fun trackSearchResult(orderType: DeliveryRuleBase?, pageSource: String) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.ORDER_TYPE_CLICK_EVENT.eventName,
                properties = mapOf(
                    FirebaseAppParams.ORIGINAL_ORDER_TYPE.param to orderTypeParam(orderType).lowercase(),
                    FirebaseAppParams.PAGE_SOURCE.param to pageSource
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * The event is RESTAURANT_DISCOUNT_CLICK, and the Int argument is stored under the
     * RESTAURANT_DISCOUNT_COUPON key rather than RESTAURANT_ID.
     */
    override fun trackMenuScrolled(restaurantId: Int) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.RESTAURANT_DISCOUNT_CLICK.eventName,
                properties =
                    mapOf(FirebaseAppParams.RESTAURANT_DISCOUNT_COUPON.param to restaurantId),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Sends nothing in three cases: the id is null, no restaurant is found for it, or getUser
     * returns null. The event name is the literal "VIEW_CART" and goes only to Branch.
     */
    override suspend fun sendOpenShoppingCartEvent(restaurantId: Int?) {
        // The elvis return on the argument exits the whole function before any repository call is
        // made.
        val restaurant = restaurantRepository.getRestaurant(restaurantId ?: return) ?: return
        // CATEGORY takes the first non-null key of restaurant.cuisines in the map's iteration
        // order. An empty map sends null.
        userRepository.getUser()?.let { user ->
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    name = "VIEW_CART",
                    properties = mapOf(
                        com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
                            .RESTAURANT_NAME
                            .param to restaurant.name,
                        com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
                            .RESTAURANT_ID
                            .param to restaurant.id,
                        com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
                            .CATEGORY
                            .param to restaurant.cuisines.entries
                            .firstNotNullOfOrNull { it.key },
                        com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
                            .USER_TYPE
                            .param to if (user.isCompanyUser) {
                            // A company user is reported with the B2B login type.
                            LoginType.B2B.type
                        } else {
                            // Any user for whom isCompanyUser is false is reported as B2C.
                            LoginType.B2C.type
                        }
                    ),
                    types =
                        arrayOf(TrackerType.BRANCH_TRACKER_TYPE)
                )
            )
        }
    }

    /**
     * Sends DINE_IN_SHARE_RES_CLICK with only the restaurant id.
     */
    override fun trackTabSwitched(restaurantId: Int) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.DINE_IN_SHARE_RES_CLICK.eventName,
                properties =
                    mapOf(FirebaseAppParams.RESTAURANT_ID.param to restaurantId),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * No property map is passed, so the event carries only its name and the Firebase target.
     */
    override fun trackSessionEnded() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.HAS_VIEWED_RESTAURANT_REVIEWS.eventName,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * The event depends on restaurantRepository.getRestaurant(restaurantId), not on
     * restaurantData. restaurantData only supplies the discount text, and may be null.
     * groupPagePosition of -1 or lower is sent as null, while 0 and above are kept.
     * orderTypeOptions are joined with ", " using each element's toString, so two options A and B
     * give "A, B". A null list gives null.
     */
    override fun trackRestaurantOpened(
        restaurantData: RestaurantData?,
        restaurantId: Int,
        menuItems: ArrayList<CategoryMenuItem>,
        selectedRoute: SelectedRoute,
        deliveryAddress: UserAddress?,
        deepLinkAnalyticData: RestaurantDeepLink?,
        groupPagePosition: Int,
        companyId: Int?,
        orderTypeOptions: List<*>?
    ) {
        // The reorder flag is true if at least one category item has a non-empty order history. An
        // empty menuItems list gives false.
        val reorder = menuItems.any { it.orderHistoryList.isNotEmpty() }
        // Reads the cart through the provider's invoke and takes the amount of the first
        // DELIVERY_CHARGE billing line, or 0.0 if there is none. This runs before the restaurant
        // lookup, so the cart is read even when no event is sent.
        val deliveryCost = shoppingCartProvider().billingLines
            .firstOrNull { it.type == BillingLineType.DELIVERY_CHARGE.code }?.amount ?: 0.0
        // If no restaurant is found for the id, nothing is dispatched and the values computed
        // above are discarded.
        restaurantRepository.getRestaurant(restaurantId)?.let { restaurant ->
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    name = FirebaseEventName.RESTAURANT_MENU_LOADED.eventName,
                    properties = mapOf(
                        FirebaseAppParams.RESTAURANT_NAME.param to restaurant.name,
                        FirebaseAppParams.RESTAURANT_ID.param to restaurant.id,
                        FirebaseAppParams.RESTAURANT_CITY.param to restaurant.cityName,
                        FirebaseAppParams.DELIVERY_TYPE.param to selectedRoute.key,
                        FirebaseAppParams.DEEPLINK.param to (deepLinkAnalyticData != null),
                        FirebaseAppParams.DEEPLINK_SOURCE.param to deepLinkAnalyticData?.source,
                        FirebaseAppParams.REFERRER.param to deepLinkAnalyticData?.referrer,
                        FirebaseAppParams.USER_CITY.param to deliveryAddress?.cityName,
                        FirebaseAppParams.GROUP_PAGE_POSITION.param to
                            groupPagePosition.takeIf { it > -1 },
                        FirebaseAppParams.REORDER_OPTION.param to reorder,
                        FirebaseAppParams.RESTAURANT_CUISINE.param to restaurant.cuisines.entries
                            .firstNotNullOfOrNull { it.key },
                        FirebaseAppParams.IS_RESTAURANT_PRE_ORDER.param to
                            if (restaurant.toAvailability() is OrderTypeState.FutureOrdersState.FutureOrdersOnly) {
                                // Sent as a numeric flag: 1 only when toAvailability() yields
                                // FutureOrdersOnly. Every other availability state gives 0.
                                1
                            } else {
                                0
                            },
                        FirebaseAppParams.USER_COMPANY_CITY.param to deliveryAddress?.takeIf {
                            // The company and home city keys exclude each other. A company address
                            // fills only USER_COMPANY_CITY, and a null address leaves both null.
                            // USER_CITY still gets the city in every non-null case.
                            it.isCompanyAddress
                        }?.cityName,
                        FirebaseAppParams.USER_HOME_CITY.param to deliveryAddress?.takeIf {
                            // A non-company address fills only USER_HOME_CITY.
                            !it.isCompanyAddress
                        }?.cityName,
                        FirebaseAppParams.COMPANY_ID.param to companyId,
                        FirebaseAppParams.ORDER_TYPE_OPTIONS.param to
                            orderTypeOptions?.joinToString(separator = ", "),
                        FirebaseAppParams.RESTAURANT_DISCOUNT_COUPON.param to
                            restaurantData?.discountsInfo?.joinToString(
                                transform = { discount: DiscountInfo -> discount.toString() }
                            ),
                        FirebaseAppParams.DELIVERY_PRICE.param to deliveryCost
                    ),
                    types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                )
            )
        }
    }

    /**
     * Same shape as trackMenuItemClicked, but with the TOP_MENU_CATEGORY_CLICK event name. Only
     * the category's name is sent, not its id.
     */
    override fun trackMenuItemViewed(restaurantId: Int, categoryMenuItem: CategoryMenuItem) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.TOP_MENU_CATEGORY_CLICK.eventName,
                properties = mapOf(
                    FirebaseAppParams.RESTAURANT_ID.param to restaurantId,
                    FirebaseAppParams.MENU_CATEGORY_NAME.param to categoryMenuItem.name
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Delegates to trackCartEvent with HAS_REACHED_MIN_ORDER_VALUE, so it inherits that method's
     * early exits for a missing cart restaurant or address.
     */
    override fun trackPromoShown(restaurantShoppingCart: RestaurantShoppingCart) {
        trackCartEvent(
            FirebaseEventName.HAS_REACHED_MIN_ORDER_VALUE.eventName,
            restaurantShoppingCart
        )
    }

    /**
     * Builds its properties with SearchParamMap.of instead of mapOf, storing the pre-deletion
     * search text under SEARCH_STRING.
     */
    override fun trackSearchQuerySent(searchTextBefore: String) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.DELETE_MENU_SEARCH.eventName,
                properties =
                    SearchParamMap.of(FirebaseAppParams.SEARCH_STRING.param, searchTextBefore),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Mirrors sendOpenShoppingCartEvent with a non-null id and the Branch VIEW_MENU event name. It
     * returns early if the restaurant or user is missing and sends the same four properties.
     */
    override suspend fun sendMenuViewEvent(restaurantId: Int) {
        val restaurant = restaurantRepository.getRestaurant(restaurantId) ?: return
        userRepository.getUser()?.let { user ->
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    name = com.alvora.tbapp.analytics.trackers.trackers.branch.BranchEventType
                        .VIEW_MENU
                        .eventName,
                    properties = mapOf(
                        com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
                            .RESTAURANT_NAME
                            .param to restaurant.name,
                        com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
                            .RESTAURANT_ID
                            .param to restaurant.id,
                        com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
                            .CATEGORY
                            .param to restaurant.cuisines.entries
                            .firstNotNullOfOrNull { it.key },
                        com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
                            .USER_TYPE
                            .param to if (user.isCompanyUser) {
                            // Same company-user rule as the cart event: isCompanyUser selects B2B.
                            LoginType.B2B.type
                        } else {
                            // Otherwise B2C.
                            LoginType.B2C.type
                        }
                    ),
                    types =
                        arrayOf(TrackerType.BRANCH_TRACKER_TYPE)
                )
            )
        }
    }

    /**
     * Differs from trackMenuItemViewed only in using the MENU_CATEGORY_CLICK event name.
     */
    override fun trackMenuItemClicked(restaurantId: Int, categoryMenuItem: CategoryMenuItem) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.MENU_CATEGORY_CLICK.eventName,
                properties = mapOf(
                    FirebaseAppParams.RESTAURANT_ID.param to restaurantId,
                    FirebaseAppParams.MENU_CATEGORY_NAME.param to categoryMenuItem.name
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * The search text goes under SEARCH_STRING with the START_MENU_SEARCH event name, built
     * through SearchParamMap.of.
     */
    override fun trackAddressChanged(searchText: String) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.START_MENU_SEARCH.eventName,
                properties = SearchParamMap.of(FirebaseAppParams.SEARCH_STRING.param, searchText),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Unlike the Branch methods, this always dispatches. A missing address or user only turns
     * USER_CITY or COMPANY_ID into null. All restaurant fields come from the arguments, with no
     * repository lookup.
     */
    override suspend fun sendDineInMenuViewEvent(
        restaurantId: Int,
        restaurantCity: String,
        couponDiscount: String,
        rating: Float,
        reviewCount: Int,
        referral: String?
    ) {
        // The address is read first, then the user. Neither result is checked before building the
        // event.
        val address = addressProvider.getCurrentAddress()
        val user = userRepository.getUser()
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.DINE_IN_MENU_VIEW.eventName,
                properties = mapOf(
                    FirebaseAppParams.USER_CITY.param to address?.cityName,
                    FirebaseAppParams.COMPANY_ID.param to user?.companyId,
                    FirebaseAppParams.RESTAURANT_ID.param to restaurantId,
                    FirebaseAppParams.RESTAURANT_CITY.param to restaurantCity,
                    FirebaseAppParams.RESTAURANT_DISCOUNT_COUPON.param to couponDiscount,
                    FirebaseAppParams.RATING.param to rating,
                    FirebaseAppParams.RESTAURANT_NUMBER_OF_REVIEWS.param to reviewCount,
                    FirebaseAppParams.REFERRAL.param to referral
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Delegates to trackCartEvent with HAS_VIEWED_MIN_ORDER_POPUP.
     */
    override fun trackPromoClicked(restaurantShoppingCart: RestaurantShoppingCart) {
        trackCartEvent(
            FirebaseEventName.HAS_VIEWED_MIN_ORDER_POPUP.eventName,
            restaurantShoppingCart
        )
    }

    /**
     * Sends MISSING_BUSINESS_VIEWED_EVENT with no properties.
     */
    override fun trackCartOpened() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.MISSING_BUSINESS_VIEWED_EVENT.eventName,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Sends BACK_TO_BUSINESS_LIST_CLICKED_EVENT with no properties.
     */
    override fun trackCheckoutCompleted() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.BACK_TO_BUSINESS_LIST_CLICKED_EVENT.eventName,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Sends no Firebase event here; it passes the literal "begin_checkout" to
     * ecommerceTracker.trackBeginCheckout.
     */
    override fun trackMenuClosed() {
        ecommerceTracker.trackBeginCheckout("begin_checkout")
    }

    /**
     * The id and name sent come from the looked-up restaurant, not from the argument, and nothing
     * is sent if the lookup returns null. SCREEN_SOURCE is always the RESTAURANT_MENU screen id.
     */
    override fun trackCourseSelected(restaurantId: Int) {
        restaurantRepository.getRestaurant(restaurantId)?.let {
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    name = FirebaseEventName.HAS_CLICKED_REORDER.eventName,
                    properties = mapOf(
                        FirebaseAppParams.SCREEN_SOURCE.param to FirebaseScreenId.RESTAURANT_MENU.id,
                        FirebaseAppParams.RESTAURANT_ID.param to it.id,
                        FirebaseAppParams.RESTAURANT_NAME.param to it.name
                    ),
                    types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                )
            )
        }
    }

    /**
     * Shared body for trackPromoShown and trackPromoClicked, which differ only in event name. The
     * delivery type is read from routeProvider.route at call time, not from the cart. Cuisine
     * comes from restaurant.cuisineTypes, a different field from the cuisines map used elsewhere.
     * HAS_RESTAURANT_DISCOUNT is 0 only when discountCouponPercent equals -1. Values of 0 or 15
     * both give 1.
     */
    fun trackCartEvent(eventName: String, restaurantShoppingCart: RestaurantShoppingCart) {
        // A cart with no restaurant produces no event.
        val restaurant = restaurantShoppingCart.restaurant ?: return
        // No current address also stops the event, even though only its city is sent.
        val address = addressProvider.getCurrentAddress() ?: return

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = eventName,
                properties = mapOf(
                    FirebaseAppParams.MIN_ORDER_VALUE.param to restaurant.minimumOrder,
                    FirebaseAppParams.SUB_TOTAL.param to restaurantShoppingCart.billing.subTotal,
                    FirebaseAppParams.HAS_RESTAURANT_DISCOUNT.param to
                        if (restaurant.discountCouponPercent != -1) 1 else 0,
                    FirebaseAppParams.DELIVERY_TYPE.param to routeProvider.route.key,
                    FirebaseAppParams.USER_CITY.param to address.cityName,
                    FirebaseAppParams.RESTAURANT_ID.param to restaurant.id,
                    FirebaseAppParams.RESTAURANT_NAME.param to restaurant.name,
                    FirebaseAppParams.RESTAURANT_CITY.param to restaurant.cityName,
                    FirebaseAppParams.RESTAURANT_CUISINE.param to restaurant.cuisineTypes.entries
                        .firstNotNullOfOrNull { it.key }
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }
}

/*
 * Builds Firebase analytics events for cart, coupon, pop-up and checkout actions and sends each
 * through AnalyticsDispatcher tagged with the Firebase tracker type alone. Methods that need
 * context read the current address, the restaurant and the route key from the injected providers.
 * When the address or restaurant lookup returns null, the method returns without sending anything.
 * Cuisine is reported as the first non-null key of the restaurant's cuisine map, or null when
 * there is none.
 */
package analytics4

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.dish.DishBundleMapper
import app.brateren.RestaurantProvider
import app.route.RouteHolder
import app.tracking.AnalyticsDispatcher
import address.repository.AddressDataSource
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import shoppingcart.repository.ShoppingCartRepositoryApi

class FirebaseShoppingAnalyticsTracker(
    private val cartProvider: ShoppingCartRepositoryApi,
    private val dishMapper: DishBundleMapper,
    private val restaurantRepository: RestaurantProvider,
    private val addressProvider: AddressDataSource,
    private val routeProvider: RouteHolder
) : ShoppingAnalyticsTracker {

    override fun trackRemoveFromCart(dishToSubmit: DishToSubmit, restaurantId: Int) {
        // The address is checked first, so the restaurant lookup is skipped when no address is
        // set.
        val address = addressProvider.getCurrentAddress() ?: return
        val restaurant = restaurantRepository.getRestaurant(restaurantId) ?: return
        // A literal name is used here rather than a FirebaseEventName entry.
        val eventName = "remove_from_cart"
        // items holds a one-element array from toSubmitBundle, while begin checkout sends a list
        // from toBundle.
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = eventName,
                properties = mapOf(
                    "items" to arrayOf(dishMapper.toSubmitBundle(dishToSubmit)),
                    FirebaseAppParams.USER_CITY.param to address.cityName,
                    FirebaseAppParams.DELIVERY_TYPE.param to routeProvider.route.key,
                    FirebaseAppParams.RESTAURANT_ID.param to restaurant.id,
                    FirebaseAppParams.RESTAURANT_CITY.param to restaurant.cityName,
                    FirebaseAppParams.RESTAURANT_NAME.param to restaurant.name,
                    FirebaseAppParams.RESTAURANT_CUISINE.param to restaurant.cuisines.entries.find { it.key != null }?.key
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun trackAlcoholPopUpClick(linkType: String) {
        val eventName = FirebaseEventName.HAS_CLICKED_ALCOHOL_POP_UP.eventName
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = eventName,
                properties = mapOf(
                    FirebaseAppParams.LINK_TYPE.param to linkType
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Always returns Unit, never null, even though the declared type is nullable.
     */
    override fun trackCouponButtonClick(codeId: String): Unit? {
        val eventName = FirebaseEventName.COUPON_BUTTON_CLICK.eventName
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = eventName,
                properties = mapOf(
                    FirebaseAppParams.SCREEN_SOURCE.param to "SHOPPING_CART",
                    FirebaseAppParams.TEXT_LINK.param to codeId
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
        return Unit
    }

    /**
     * Only the event name and tracker type are sent, with no properties.
     */
    override fun trackHaveCodeButtonClick() {
        val eventName = FirebaseEventName.HAVE_CODE_BUTTON_CLICKED.eventName
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = eventName,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun trackAlcoholPopUpView() {
        val eventName = FirebaseEventName.HAS_VIEWED_ALCOHOL_POP_UP.eventName
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = eventName,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun trackMinOrderPopUpView(
        restaurantData: RestaurantData,
        shoppingCart: ShoppingCart
    ) {
        // The restaurant comes from the argument, so only a missing address stops this event.
        val eventName = FirebaseEventName.HAS_VIEWED_MIN_ORDER_POPUP.eventName
        val address = addressProvider.getCurrentAddress() ?: return
        // The discount flag is 1 unless discountCouponPercent is exactly -1, so a 0 percent
        // discount still gives 1.
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = eventName,
                properties = mapOf(
                    FirebaseAppParams.MIN_ORDER_VALUE.param to restaurantData.minimumOrder,
                    FirebaseAppParams.SUB_TOTAL.param to shoppingCart.billingLines.find {
                        // The subtotal here is taken from the TOTAL_TO_CHARGE billing line;
                        // without that line the key is still sent, with a null value.
                        it.type == BillingLineType.TOTAL_TO_CHARGE.code
                    }?.amount,
                    FirebaseAppParams.HAS_RESTAURANT_DISCOUNT.param to (if (restaurantData.discountCouponPercent != -1) 1 else 0),
                    FirebaseAppParams.DELIVERY_TYPE.param to routeProvider.route.key,
                    FirebaseAppParams.USER_CITY.param to address.cityName,
                    FirebaseAppParams.RESTAURANT_ID.param to restaurantData.id,
                    FirebaseAppParams.RESTAURANT_NAME.param to restaurantData.name,
                    FirebaseAppParams.RESTAURANT_CITY.param to restaurantData.cityName,
                    FirebaseAppParams.RESTAURANT_CUISINE.param to restaurantData.cuisineTypes.entries.find { it.key != null }?.key
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            ))
    }

    /**
     * The caller supplies the event name instead of a FirebaseEventName entry.
     */
    override fun trackBeginCheckout(eventName: String) {
        val shoppingCart = cartProvider.getShoppingCart()
        // The restaurant is looked up by the cart's resId before the address is checked.
        val restaurant = restaurantRepository.getRestaurant(shoppingCart.resId) ?: return
        val address = addressProvider.getCurrentAddress() ?: return

        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = eventName,
                properties = mapOf(
                    "items" to shoppingCart.dishes.map { dishMapper.toBundle(it) },
                    "currency" to "ILS",
                    "value" to shoppingCart.billingLines.find {
                        // value uses the SUB_TOTAL line, not TOTAL_TO_CHARGE as the min-order
                        // pop-up does, and is null when that line is missing.
                        it.type == BillingLineType.SUB_TOTAL.code
                    }?.amount,
                    FirebaseAppParams.USER_CITY.param to address.cityName,
                    FirebaseAppParams.DELIVERY_TYPE.param to routeProvider.route.key,
                    FirebaseAppParams.RESTAURANT_ID.param to restaurant.id,
                    FirebaseAppParams.RESTAURANT_CITY.param to restaurant.cityName,
                    FirebaseAppParams.RESTAURANT_NAME.param to restaurant.name,
                    FirebaseAppParams.RESTAURANT_CUISINE.param to restaurant.cuisines.entries.find { it.key != null }?.key
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            ))
    }
}

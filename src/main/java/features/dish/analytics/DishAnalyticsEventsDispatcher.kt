/*
 * Turns dish and cart actions into analytics events by combining the current delivery address, the
 * restaurant looked up by id, the route key and mapped dish bundles. Removal, view and add-to-cart
 * events go to the Firebase tracker through the shared AnalyticsDispatcher. Add-to-cart also goes
 * to the Branch tracker, and cart updates are passed to ChatEvents. When required data is missing,
 * the event is dropped silently instead of failing.
 */
package features.dish.analytics

import com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import address.repository.AddressDataSource
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.chat.ChatEvents
import app.dish.DishBundleMapper
import app.brateren.RestaurantProvider
import app.route.RouteHolder
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.features.account.modules.LoginType
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishToSubmit

class DishAnalyticsEventsDispatcher(
    private val restaurantRepository: RestaurantProvider,
    private val addressProvider: AddressDataSource,
    private val analyticsBundles: DishBundleMapper,
    private val chatEvents: ChatEvents,
    private val routeProvider: RouteHolder,
    private val userRepository: UserDataSource
) : DishAnalyticsEvents {
    override fun removeFromCart(
        submit: DishToSubmit,
        restaurantId: Int
    ) {
        // Both the address and the restaurant are required; if either lookup returns null, no
        // event is sent and nothing is reported.
        val address = addressProvider.getCurrentAddress() ?: return
        val restaurant = restaurantRepository.getRestaurant(restaurantId) ?: return

        // The cuisine parameter is the key of the first cuisines entry whose key is non-null, in
        // the map's iteration order. With an empty map, or with only null keys, it is null.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                "remove_from_cart",
                mapOf(
                    "items" to arrayOf(analyticsBundles.toSubmitBundle(submit)),
                    FirebaseAppParams.USER_CITY.param to address.cityName,
                    FirebaseAppParams.DELIVERY_TYPE.param to routeProvider.route.key,
                    FirebaseAppParams.RESTAURANT_ID.param to restaurant.id,
                    FirebaseAppParams.RESTAURANT_CITY.param to restaurant.cityName,
                    FirebaseAppParams.RESTAURANT_NAME.param to restaurant.name,
                    FirebaseAppParams.RESTAURANT_CUISINE.param to restaurant.cuisines.entries.find { it.key != null }?.key
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun viewItem(
        dish: Dish,
        restaurantId: Int
    ) {
        // Only the address is mandatory here. The restaurant lookup is optional, so an unknown
        // restaurant id still sends the event with a null cuisine, and this event never carries
        // the restaurant id, city or name.
        val address = addressProvider.getCurrentAddress() ?: return
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                "view_item",
                mapOf(
                    "items" to arrayOf(analyticsBundles.toBundle(dish)),
                    FirebaseAppParams.USER_CITY.param to address.cityName,
                    FirebaseAppParams.DELIVERY_TYPE.param to routeProvider.route.key,
                    FirebaseAppParams.RESTAURANT_CUISINE.param to restaurantRepository.getRestaurant(
                        restaurantId
                    )?.cuisines?.entries?.find { it.key != null }?.key
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * Needs no address or restaurant lookup and hands the id and name directly to chat tracking.
     */
    override fun onCartUpdated(restaurantId: Int, restaurantName: String) {
        chatEvents.trackItemAddedToCart(restaurantId, restaurantName)
    }

    override suspend fun sendAddToCartEvent(dishToSubmit: DishToSubmit, restaurantId: Int) {
        // Has the same preconditions as removeFromCart: without an address or a known restaurant,
        // neither the Firebase nor the Branch event is sent.
        val address = addressProvider.getCurrentAddress() ?: return
        val restaurant = restaurantRepository.getRestaurant(restaurantId) ?: return
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                "add_to_cart",
                mapOf(
                    "items" to arrayOf(analyticsBundles.toSubmitBundle(dishToSubmit)),
                    FirebaseAppParams.USER_CITY.param to address.cityName,
                    FirebaseAppParams.DELIVERY_TYPE.param to routeProvider.route.key,
                    FirebaseAppParams.RESTAURANT_ID.param to restaurant.id,
                    FirebaseAppParams.RESTAURANT_CITY.param to restaurant.cityName,
                    FirebaseAppParams.RESTAURANT_NAME.param to restaurant.name,
                    FirebaseAppParams.RESTAURANT_CUISINE.param to restaurant.cuisines.entries.find { it.key != null }?.key
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )

        // The Firebase event above has already been dispatched, so a missing user drops only the
        // Branch event.
        val user = userRepository.getUser() ?: return
        // The Branch category uses firstNotNullOfOrNull on the keys, which picks the same key as
        // the Firebase cuisine lookup. The user type is the B2B login type for company users and
        // B2C otherwise.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                "ADD_TO_CART",
                mapOf(
                    BranchAppParams.RESTAURANT_NAME.param to restaurant.name,
                    BranchAppParams.RESTAURANT_ID.param to restaurant.id,
                    BranchAppParams.CATEGORY.param to restaurant.cuisines.entries.firstNotNullOfOrNull { it.key },
                    BranchAppParams.USER_TYPE.param to if (user.isCompanyUser) LoginType.B2B.type else LoginType.B2C.type
                ),
                arrayOf(TrackerType.BRANCH_TRACKER_TYPE)
            )
        )
    }
}

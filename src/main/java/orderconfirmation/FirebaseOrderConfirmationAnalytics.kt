/*
 * Sends Firebase-only analytics events for the order confirmation screen through the shared
 * AnalyticsDispatcher. Each method builds one AnalyticsEvent that targets only
 * FIREBASE_TRACKER_TYPE. The two marketing opt-in methods dispatch on the caller's thread.
 * sendLoaded suspends and does its work on the default dispatcher.
 */
package orderconfirmation

import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderType
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.OrderSuccessAddress
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.OrderSuccessRestaurant
import kotlinx.coroutines.withContext
import coroutines.CoroutineDispatchers

class FirebaseOrderConfirmationAnalytics(private val dispatchers: CoroutineDispatchers) : OrderConfirmationAnalytics {
    /**
     * The event carries a single property: the option the user clicked.
     */
    override fun trackMarketingOptInClick(clickedOption: String) {
        val params = mapOf(
            FirebaseAppParams.MARKETING_OPT_IN_CLICK_OPTION.param to clickedOption
        )
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.MARKETING_OPT_IN_POPUP_CLICK.eventName,
                properties = params,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override suspend fun sendLoaded(
        orderSuccessRestaurant: OrderSuccessRestaurant,
        orderSuccessAddress: OrderSuccessAddress,
        isFromPayPal: Boolean
    ) {
        // The parameter map is built and the event is dispatched on the default dispatcher, so the
        // caller resumes only after the dispatch call returns.
        withContext(dispatchers.default) {
            val params = mapOf(
                FirebaseAppParams.RESTAURANT_NAME.param to orderSuccessRestaurant.restaurantName,
                FirebaseAppParams.RESTAURANT_ID.param to orderSuccessRestaurant.restaurantId,
                FirebaseAppParams.RESTAURANT_CITY.param to orderSuccessRestaurant.restaurantCity,
                FirebaseAppParams.USER_CITY.param to orderSuccessAddress.cityName,
                FirebaseAppParams.TYPE.param to if (orderSuccessRestaurant.isScoober) OrderType.TRACKER.value else OrderType.STANDARD.value,
                FirebaseAppParams.PREVIOUS_SCREEN.param to if (isFromPayPal) FirebaseScreenId.CHECKOUT.id else FirebaseScreenId.RESTAURANT_LIST.id
            )
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    name = FirebaseEventName.ORDER_CONFIRMATION_LOADED.eventName,
                    properties = params,
                    types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                )
            )
        }
    }

    /**
     * This event is sent with no properties.
     */
    override fun trackMarketingOptInView() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.MARKETING_OPT_IN_POPUP_VIEW.eventName,
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }
}

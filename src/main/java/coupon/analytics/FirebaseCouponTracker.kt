/*
 * Reports each coupon action as one AnalyticsEvent sent through AnalyticsDispatcher, tagged only
 * with the Firebase tracker type. Every method has the same shape: a Firebase event name, a map
 * from parameter keys to the given values, and a one-element types array. The class keeps no
 * state, so its methods can be called in any order.
 */
package coupon.analytics

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName

/**
 * [CouponEventTracker] implementation, tracks Coupon submission events via Firebase
 */
class FirebaseCouponTracker : CouponEventTracker {
    override fun trackChangeRestaurantDiscount(
        restaurantDiscountCoupon: Int,
        newRestaurantCouponId: Int?,
        screenSource: String
    ) {
        // Nullable values such as newRestaurantCouponId go into the map as null rather than being
        // dropped, so the key is present either way.
        AnalyticsDispatcher dispatch AnalyticsEvent(
            name = FirebaseEventName.CHANGE_RESTAURANT_DISCOUNT.eventName,
            properties = mapOf(
                FirebaseAppParams.RESTAURANT_DISCOUNT_COUPON.param to restaurantDiscountCoupon,
                FirebaseAppParams.NEW_RESTAURANT_COUPON_ID.param to newRestaurantCouponId,
                FirebaseAppParams.SCREEN_SOURCE.param to screenSource,
            ),
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    }

    /**
     * The submit, remove and success events carry the same two keys, screen source and coupon
     * code, and differ only in event name.
     */
    override fun trackCouponSubmit(screenSource: String, couponCode: String?) {
        AnalyticsDispatcher dispatch AnalyticsEvent(
            name = FirebaseEventName.COUPON_SUBMIT.eventName,
            properties = mapOf(
                FirebaseAppParams.SCREEN_SOURCE.param to screenSource,
                FirebaseAppParams.COUPON_CODE.param to couponCode
            ),
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    }

    /**
     * Removal reuses the same COUPON_CODE key as submission, so one key names the code on both
     * events.
     */
    override fun trackCouponRemove(screenSource: String, couponCode: String?) {
        AnalyticsDispatcher dispatch AnalyticsEvent(
            name = FirebaseEventName.COUPON_REMOVE.eventName,
            properties = mapOf(
                FirebaseAppParams.SCREEN_SOURCE.param to screenSource,
                FirebaseAppParams.COUPON_CODE.param to couponCode
            ),
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    }

    /**
     * This is the only coupon event with a third key, and a null errorMessage is still sent under
     * ERROR_MESSAGE.
     */
    override fun trackCouponSubmitFailed(screenSource: String, couponCode: String?, errorMessage: String?) {
        AnalyticsDispatcher dispatch AnalyticsEvent(
            name = FirebaseEventName.COUPON_SUBMIT_FAILED.eventName,
            properties = mapOf(
                FirebaseAppParams.SCREEN_SOURCE.param to screenSource,
                FirebaseAppParams.COUPON_CODE.param to couponCode,
                FirebaseAppParams.ERROR_MESSAGE.param to errorMessage
            ),
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    }

    /**
     * Success has its own event name rather than a flag on the submit event, and it carries no
     * error key.
     */
    override fun trackCouponSubmitSuccess(screenSource: String, couponCode: String?) {
        AnalyticsDispatcher dispatch AnalyticsEvent(
            name = FirebaseEventName.COUPON_SUBMIT_SUCCESS.eventName,
            properties = mapOf(
                FirebaseAppParams.SCREEN_SOURCE.param to screenSource,
                FirebaseAppParams.COUPON_CODE.param to couponCode
            ),
            types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
        )
    }
}

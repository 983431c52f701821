/*
 * Sends dine-in screen analytics events, each one addressed only to the Firebase tracker, through
 * the shared AnalyticsDispatcher. Click methods build their events straight from constants and
 * arguments. The suspend view event first looks up the user's city and company id.
 * navigateToDineIn is the one method that skips the dispatcher and hands off to the injected
 * ChatEvents.
 */
package app.analytics.dinein

import com.alvora.tbapp.features.account.modules.UserRepository
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.chat.ChatEvents
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import location.search.UserAddressSource
import params.SearchParamMap

class DineInRestaurantListAnalyticsDispatcher(
    private val userRepository: UserRepository,
    private val addressProvider: UserAddressSource,
    private val navigator: ChatEvents,
) :
    DineInAnalyticsTracker {

    /**
     * The position is sent 1-based, so index 0 is reported as position 1 and index 4 as 5.
     */
    override fun trackCategoryRibbonClick(index: Int, cuisineKey: String) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.CATEGORY_RIBBON_CLICK_EVENT.eventName,
                mapOf(
                    FirebaseAppParams.CATEGORY_RIBBON_NAME.param to cuisineKey,
                    FirebaseAppParams.CATEGORY_RIBBON_POSITION.param to (index + 1)
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun trackFilterBoxClick() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.FILTER_BOX_CLICK_EVENT.eventName,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun trackDineInDisplayMapClick() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.DINE_IN_DISPLAY_MAP_CLICK.eventName,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * It suspends because the user comes from the repository. City or company id is null when
     * there is no address or no user, and that null key value still goes into the event map.
     */
    override suspend fun sendDineInResListViewEvent() {
        val eventParams = mapOf(
            FirebaseAppParams.USER_CITY.param to addressProvider()?.cityName,
            FirebaseAppParams.COMPANY_ID.param to userRepository.getUser()?.companyId
        )
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.DINE_IN_RES_LIST_VIEW.eventName,
                eventParams,
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    /**
     * businessType may be null and is passed unchanged to SearchParamMap.of as the link type
     * value.
     */
    override fun trackBusinessTypeClick(businessType: String?) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.DINE_IN_BUSINESS_TYPE_CLICK.eventName,
                SearchParamMap.of(FirebaseAppParams.LINK_TYPE.param, businessType),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }
    /**
     * Nothing goes through AnalyticsDispatcher here; the call is only forwarded to
     * trackDineInRestaurantsListOpened on ChatEvents.
     */
    override fun navigateToDineIn() {
        navigator.trackDineInRestaurantsListOpened()
    }
}

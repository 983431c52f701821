/*
 * Implements the address tracker by building AnalyticsEvent objects and handing them to the shared
 * AnalyticsDispatcher. Each event carries exactly one property and is limited to the Firebase
 * tracker type. Event names and property keys come from Firebase enum constants, and values come
 * from the argument's value field.
 */
package app.location.analytics

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption
import com.alvora.tbapp.features.location.add.privateaddress.analytics.ModifiedAddressParamType

internal class FirebaseAddressAnalyticsTracker : AddressAnalyticsTracker {

    override fun trackAddressModified(modifiedAddressType: ModifiedAddressParamType) {
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = FirebaseEventName.HAS_MODIFIED_HIS_PRIVATE_ADDRESS.eventName,
                properties = mapOf(
                    FirebaseAppParams.PRIVATE_ADDRESS_CHANGE_TYPE.param to modifiedAddressType.value
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    override fun trackQuickSearchUsed(option: AddressQuickSearchParamOption?) {
        // When option is null, the property is still added with a null value rather than left out,
        // so the quick-search event is dispatched either way.
        AnalyticsDispatcher.dispatch(
            event = AnalyticsEvent(
                name = FirebaseEventName.HAS_USED_ADDRESS_QUICK_SEARCH.eventName,
                properties = mapOf(
                    FirebaseAppParams.ADDRESS_QUICK_SEARCH_OPTION.param to option?.value
                ),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }
}

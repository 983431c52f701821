package app.branch.tracking

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.analytics2.AbstractValueAdapter
import app.branch.events.BranchEventData
import com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
import com.alvora.tbapp.application.AlvoRaApplication
import io.branch.referral.util.c_2

/**
 * Adapts analytics events tagged for the Branch tracker into Branch events: load builds one event,
 * store hands it over with the application.
 */
class BranchEventTracker(private val app: AlvoRaApplication) :
    AbstractValueAdapter<BranchEventData>() {

    /**
     * Events without BRANCH_TRACKER_TYPE in their types are not handled here.
     */
    override fun isSupported(event: AnalyticsEvent): Boolean {
        return event.types.contains(TrackerType.BRANCH_TRACKER_TYPE)
    }

    override fun store(value: BranchEventData) {
        value.branchEvent.c(app)
    }

    override fun load(event: AnalyticsEvent): BranchEventData {
        val branchEvent = c_2(event.name)
        event.properties.forEach { (key, value) ->
            when(key) {
                BranchAppParams.TRANSACTION_ID.param -> {
                    branchEvent.b(value?.toString(), "transaction_id")
                }
                BranchAppParams.REVENUE.param -> {
                    branchEvent.b(value?.toString()?.toDouble() ?: 0.0, "revenue")
                }
                // The incoming currency value is ignored.
                BranchAppParams.CURRENCY.param -> {
                    // Currency is always reported as shekels
                    branchEvent.b("ILS", "currency")
                }
                BranchAppParams.COUPON.param -> {
                    branchEvent.b(value?.toString(), "coupon")
                }
                else -> branchEvent.a(key, value?.toString())
            }
        }
        return BranchEventData(branchEvent)
    }
}

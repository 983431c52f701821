/*
 * Turns app analytics events into Branch events and logs them against the application. isSupported
 * accepts only events tagged with the Branch tracker type. load copies each property into a Branch
 * field, and store logs the resulting event.
 */
package app.branch.tracking

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.analytics2.AbstractValueAdapter
import app.branch.events.BranchEventData
import com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
import com.alvora.tbapp.application.AlvoRaApplication
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType

class BranchEventTracker(private val app: AlvoRaApplication) :
    AbstractValueAdapter<BranchEventData>() {

    override fun isSupported(event: AnalyticsEvent): Boolean {
        return event.types.contains(TrackerType.BRANCH_TRACKER_TYPE)
    }

    override fun store(value: BranchEventData) {
        value.branchEvent.logEvent(app)
    }

    /**
     * Transaction id, revenue, currency and coupon keys get their own setters. Every other key
     * becomes custom data, and null values stay null.
     */
    override fun load(event: AnalyticsEvent): BranchEventData {
        val branchEvent = BranchEvent(event.name)
        event.properties.forEach { (key, value) ->
            when(key) {
                BranchAppParams.TRANSACTION_ID.param -> {
                    branchEvent.setTransactionID(value?.toString())
                }
                BranchAppParams.REVENUE.param -> {
                    branchEvent.setRevenue(value?.toString()?.toDouble() ?: 0.0)
                }
                // The currency property's own value is never read.
                BranchAppParams.CURRENCY.param -> {
                    // Currency is always reported as shekels
                    branchEvent.setCurrency(CurrencyType.ILS)
                }
                BranchAppParams.COUPON.param -> {
                    branchEvent.setCoupon(value?.toString())
                }
                else -> branchEvent.addCustomDataProperty(key, value?.toString())
            }
        }
        return BranchEventData(branchEvent)
    }
}

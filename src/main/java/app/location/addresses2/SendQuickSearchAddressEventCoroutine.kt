/*
 * Forwards the quick-search parameters, null included, to AddLocationViewModel's analytics
 * tracker.
 */
package app.location.addresses2

import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption

internal suspend fun AddLocationViewModel.sendQuickSearchAddressEvent(parameterAggregate: AddressQuickSearchParamOption?) {
    analyticsTracker.trackQuickSearchUsed(parameterAggregate)
}

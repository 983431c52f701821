/*
 * Reports two address analytics events: an address change of a given type, and a quick-search use
 * whose option may be null.
 */
package app.location.analytics

import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption
import com.alvora.tbapp.features.location.add.privateaddress.analytics.ModifiedAddressParamType

interface AddressAnalyticsTracker {

    fun trackAddressModified(modifiedAddressType: ModifiedAddressParamType)

    fun trackQuickSearchUsed(option: AddressQuickSearchParamOption?)
}

/*
 * Builds the address stream by collecting the module's location flow into a GetAddressCollector
 * that writes to the receiving collector, so each location is geocoded as it arrives.
 */
package app.db.useraddress

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.FlowCollector

internal class GetAddressCoroutine(
    private val module: DeviceLocationSource,
    private val allowCached: Boolean,
) {

    suspend operator fun FlowCollector<UserAddress?>.invoke() {
        module.getLocationFlow(allowCache = allowCached)
            .collect(
                GetAddressCollector(
                    module = module,
                    collector = this,
                )
            )
    }
}

/*
 * Creates one of four objects by kind from a Koin scope: a DefaultAddressListProvider or a
 * FirebaseReorderAnalytics built with no arguments, an OrderPollingFlagSource over
 * OrderCoroutinesRepository, or an AddressFlowProvider over RestaurantRepository for any other
 * kind.
 */
package app.di.modules3

import app.address3.DefaultAddressListProvider
import app.menu.usecases.AddressFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderrepository.OrderCoroutinesRepository
import app.order.usecases.OrderPollingFlagSource
import reorder.analytics.FirebaseReorderAnalytics
import app.restaurant.api.RestaurantRepository

/** Definitions selected by [kind]. */
class SimpleFactoryDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        second as ParametersHolder
        return when (kind) {
            // Kinds 0 and 2 query nothing, yet the Scope cast above must still succeed.
            0 -> DefaultAddressListProvider()
            1 -> OrderPollingFlagSource(scope.get<OrderCoroutinesRepository>())
            2 -> FirebaseReorderAnalytics()
            else -> AddressFlowProvider(scope.get<RestaurantRepository>())
        }
    }
}

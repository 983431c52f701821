/*
 * Builds one object per invoke from a Koin scope, picked by kind: StateFlowProvider over
 * AddressDataSource, ReportUpdaterImpl over ActiveOrderRepository, or MenuRefresher over
 * RestaurantRepository for any other value.
 */
package app.di.modules3

import address.repository.AddressDataSource
import features.billing.ReportUpdaterImpl
import app.billing.orders.ActiveOrderRepository
import app.location.usecase.StateFlowProvider
import app.menu.usecases.MenuRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.restaurant.api.RestaurantRepository

/** Definitions selected by [kind]. */
class MenuDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        // The arguments must be a Scope and a ParametersHolder; any other type, null included,
        // throws ClassCastException before a branch is chosen.
        val scope = first as Scope
        second as ParametersHolder
        return when (kind) {
            0 -> StateFlowProvider(scope.get<AddressDataSource>())
            1 -> ReportUpdaterImpl(scope.get<ActiveOrderRepository>())
            else -> MenuRefresher(scope.get<RestaurantRepository>())
        }
    }
}

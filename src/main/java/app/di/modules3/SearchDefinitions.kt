/*
 * Builds one of three objects by kind from a Koin scope: a FetchCurrentLocationAddressUseCase fed
 * by LocationModule, RouteHolder and AddressDataSource, a TransactionsFlowSource over
 * ActiveOrderRepository, or an OrderTypeResolverImpl.
 */
package app.di.modules3

import address.repository.AddressDataSource
import features.billing.TransactionsFlowSource
import app.billing.orders.ActiveOrderRepository
import app.location.usecase.FetchCurrentLocationAddressUseCase
import app.menu.usecases.OrderTypeResolverImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.route.RouteHolder
import app.db.useraddress.LocationModule

/** Definitions selected by [kind]. */
class SearchDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        second as ParametersHolder
        // Any kind other than 0 and 1 gives an OrderTypeResolverImpl, which takes no dependencies
        // and never queries the scope.
        return when (kind) {
            0 -> FetchCurrentLocationAddressUseCase(
                scope.get<LocationModule>(),
                scope.get<RouteHolder>(),
                scope.get<AddressDataSource>()
            )
            1 -> TransactionsFlowSource(scope.get<ActiveOrderRepository>())
            else -> OrderTypeResolverImpl()
        }
    }
}

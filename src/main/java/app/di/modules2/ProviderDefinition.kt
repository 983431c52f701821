/*
 * Creates the RestaurantSorter singleton declared in AppModuleFunction, passing it the
 * RouteHolderImpl resolved unqualified from the requesting scope; the parameters are never read.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.route.RouteHolderImpl
import app.sorting.RestaurantSorter

class ProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any {
        val routeHolder = p1.get<RouteHolderImpl>(RouteHolderImpl::class, null, null)
        return RestaurantSorter(routeHolder)
    }
}

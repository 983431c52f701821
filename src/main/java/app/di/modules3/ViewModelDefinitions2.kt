/*
 * Builds one of five objects by kind: an AddressRepository, an OrderFlagSetter, a
 * ReorderViewModel2 and a RestaurantRepositoryImpl from Koin scope lookups, plus whatever
 * ResolverHolder.load returns for kind 1. Because kind 1 takes a ResolverHolder and an Int rather
 * than a Scope, every branch does its own casts. The AddressDao import alias keeps the
 * app.db.useraddress AddressRepository apart from the address.repository AddressRepository built
 * here.
 */
package app.di.modules3

import address.repository.AddressRepository
import coroutines.CoroutineDispatchers
import app.location.address.CurrentAddressSource
import location.api.CompanyAddressApi
import location.api.UserAddressApi
import app.menu.usecases.ValueMatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.order.usecases.OrderFlagSetter
import orderrepository.OrderCoroutinesRepository
import app.reorder2.ReorderApi
import reorder.analytics.ReorderAnalytics
import app.reorder.ui.ReorderViewModel2
import resolver.ResolverHolder
import app.restaurant.api.RestaurantApi
import app.restaurant.api.RestaurantApi2
import app.restaurant.api.RestaurantRepositoryImpl
import route.usecases.CurrentRouteSupplier
import route.usecases.SetRouteAction
import app.db.useraddress.AddressRepository as AddressDao

/** Definitions selected by [kind]. */
class ViewModelDefinitions2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                // The third lookup asks for the app.db.useraddress type under its AddressDao
                // alias, a type separate from the one being constructed.
                AddressRepository(
                    scope.get<UserAddressApi>(),
                    scope.get<CompanyAddressApi>(),
                    scope.get<AddressDao>(),
                    scope.get<CoroutineDispatchers>()
                )
            }
            // For this branch first must be a ResolverHolder and second a non-null Int, and load
            // receives that int unchanged.
            1 -> (first as ResolverHolder).load(second as Int)
            2 -> {
                val scope = first as Scope
                second as ParametersHolder
                OrderFlagSetter(scope.get<OrderCoroutinesRepository>())
            }
            3 -> {
                val scope = first as Scope
                second as ParametersHolder
                ReorderViewModel2(
                    scope.get<ReorderApi>(),
                    scope.get<CurrentAddressSource>(),
                    scope.get<CurrentRouteSupplier>(),
                    scope.get<SetRouteAction>(),
                    scope.get<ValueMatcher>(),
                    scope.get<ReorderAnalytics>()
                )
            }
            else -> {
                val scope = first as Scope
                second as ParametersHolder
                // Kinds from 4 upward, and negatives, build RestaurantRepositoryImpl, which takes
                // both RestaurantApi2 and RestaurantApi plus the same ValueMatcher type that
                // ReorderViewModel2 asks for.
                RestaurantRepositoryImpl(
                    scope.get<RestaurantApi2>(),
                    scope.get<RestaurantApi>(),
                    scope.get<ValueMatcher>(),
                    scope.get<CoroutineDispatchers>()
                )
            }
        }
    }
}

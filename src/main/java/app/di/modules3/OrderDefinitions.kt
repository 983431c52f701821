/*
 * Builds one of five objects by kind, four of them from a Koin scope and one from a
 * ResolverHolder. Kinds 0, 2, 3 and the else branch cast their arguments to Scope and
 * ParametersHolder and construct a use case or module from scope lookups. Kind 1 instead treats
 * the arguments as a ResolverHolder and an Int and returns whatever find gives back. Each branch
 * does its own casts, so kind 1 never tries the Scope cast that would throw for its arguments.
 */
package app.di.modules3

import address.repository.AddressDataSource
import app.location.usecases.GetAlvoRaStreetsUseCase
import com.alvora.tbapp.features.account.modules.UserDataSource
import coroutines.CoroutineDispatchers
import app.menu.usecases.DeliveryRuleUpdater
import app.menu.usecases.SetOrderRuleTypeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderoptions.usecases.OrderTimeProvider
import orderoptions.usecases.SetRestaurantOrderTime
import orderrepository.OrderCoroutinesRepository
import app.order.usecases.ClearAllOrdersUseCase
import app.reorder2.ReorderModule
import app.reorder3.ReorderService
import resolver.ResolverHolder
import app.restaurant.api.RestaurantApi2
import app.restaurant.api.RestaurantRepository
import route.usecases.RouteSupplier
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Definitions selected by [kind]. */
class OrderDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                GetAlvoRaStreetsUseCase(scope.get<AddressDataSource>(), scope.get<CoroutineDispatchers>())
            }
            // Here the caller must pass a ResolverHolder first and a non-null Int second; an
            // argument such as 3 goes to find unchanged.
            1 -> (first as ResolverHolder).find(second as Int)
            2 -> {
                val scope = first as Scope
                second as ParametersHolder
                ClearAllOrdersUseCase(scope.get<OrderCoroutinesRepository>())
            }
            3 -> {
                val scope = first as Scope
                second as ParametersHolder
                // ReorderModule needs six scope lookups, and any of them fails if its type has no
                // registration reachable from this scope.
                ReorderModule(
                    scope.get<ReorderService>(),
                    scope.get<RestaurantApi2>(),
                    scope.get<ShoppingCartRepositoryApi>(),
                    scope.get<AddressDataSource>(),
                    scope.get<UserDataSource>(),
                    scope.get<CoroutineDispatchers>()
                )
            }
            else -> {
                // Every kind above 3, or below 0, lands here.
                val scope = first as Scope
                second as ParametersHolder
                SetOrderRuleTypeUseCase(
                    scope.get<RestaurantRepository>(),
                    scope.get<RouteSupplier>(),
                    scope.get<DeliveryRuleUpdater>(),
                    scope.get<OrderTimeProvider>(),
                    scope.get<SetRestaurantOrderTime>()
                )
            }
        }
    }
}

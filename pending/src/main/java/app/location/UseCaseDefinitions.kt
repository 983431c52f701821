/*
 * Selects by id: 0 makes a SharedPreferencesPromptDateStore with no lookups, 1 assembles
 * ChangeRestaurantRouteUseCase from five scope lookups, and other ids assign p2 into the j0_2
 * node's i.value and return Unit.
 */
package app.location

import app.menu.usecases.OrderSubmitter
import app.menu.usecases.RestaurantDataProvider
import app.update4.SharedPreferencesPromptDateStore
import org.koin.core.scope.Scope
import orderoptions.usecases.ChangeRestaurantRouteUseCase
import orderoptions.usecases.SetRestaurantOrderTime
import payments.repository.PaymentsRepository
import route.usecases.SetOrderRouteAction
import maps.ui.j0_2

class UseCaseDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> return SharedPreferencesPromptDateStore()
            1 -> {
                val scope = p1 as Scope
                // The five dependencies are resolved in constructor order, each by explicit type,
                // so every one needs a definition reachable from this scope or the call fails.
                return ChangeRestaurantRouteUseCase(
                    scope.get<PaymentsRepository>(),
                    scope.get<OrderSubmitter>(),
                    scope.get<RestaurantDataProvider>(),
                    scope.get<SetRestaurantOrderTime>(),
                    scope.get<SetOrderRouteAction>(),
                )
            }
            else -> {
                val node = p1 as j0_2
                node.i.value = p2 as Function1<Any?, Unit>
                return Unit
            }
        }
    }
}

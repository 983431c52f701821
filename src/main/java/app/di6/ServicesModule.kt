/*
 * Registers route-related dependencies when invoked as a Koin module declaration. One
 * RouteHolderImpl is shared under the RouteHolder type. Each route supplier and action use case is
 * built on demand, with its single constructor argument resolved by Koin's get().
 */
package app.di6

import app.route.RouteHolder
import app.route.RouteHolderImpl
import route.usecases.CurrentOrderFlowProvider
import route.usecases.CurrentRouteSupplier
import route.usecases.CurrentRouteProvider
import route.usecases.OrderFlowSupplier
import route.usecases.PendingFlowSupplier
import route.usecases.PendingOrderFlowProvider
import route.usecases.ResetRouteAction
import route.usecases.ResetRouteUseCase
import route.usecases.RouteSupplier
import route.usecases.SelectedRouteProvider
import route.usecases.SetOrderRouteAction
import route.usecases.SetOrderRouteUseCase
import route.usecases.SetRouteAction
import route.usecases.SetRouteUseCase

import org.koin.core.module.Module
import org.koin.dsl.bind

internal class ServicesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // single keeps one instance per container, so every consumer shares this holder's state;
        // bind also makes it resolvable as RouteHolder.
        module.single {
            RouteHolderImpl()
        }.bind<RouteHolder>()

        // factory creates a new object on each injection, and the type argument is the interface
        // that consumers request.
        module.factory<RouteSupplier> {
            SelectedRouteProvider(get())
        }

        module.factory<CurrentRouteSupplier> {
            CurrentRouteProvider(get())
        }

        module.factory<PendingFlowSupplier> {
            PendingOrderFlowProvider(get())
        }

        module.factory<OrderFlowSupplier> {
            CurrentOrderFlowProvider(get())
        }

        module.factory<SetRouteAction> {
            SetRouteUseCase(get())
        }

        module.factory<SetOrderRouteAction> {
            SetOrderRouteUseCase(get())
        }

        module.factory<ResetRouteAction> {
            ResetRouteUseCase(get())
        }
    }
}

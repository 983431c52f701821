/*
 * Declares the Koin module for order options: the view model, also resolvable as
 * OrderOptionsViewModelBase, singletons for OrderTimeApi and OrderTimeRepository built by the
 * definition classes, and a new OrderTimeStateFactory on every request.
 */
package app.di8

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import app.orderoptions.viewmodel.OrderOptionsViewModelBase
import org.koin.dsl.module
import app.restaurant.ordertime.DefaultOrderTimeStateFactory
import app.restaurant.ordertime.OrderTimeStateFactory

object ModuleHolder {
    val module: Module = module {
        viewModel(definition = ViewModelDefinition()) bind OrderOptionsViewModelBase::class
        single(definition = ResolverDefinition())
        single(definition = ServiceDefinition())
        factory<OrderTimeStateFactory> { DefaultOrderTimeStateFactory() }
    }
}

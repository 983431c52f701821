/*
 * Binds interfaces to definitions declared in sibling files and picks a lifetime for each: factory
 * builds a new instance per request, single builds one shared instance, and viewModel ties it to
 * its owner.
 */
package app.di.features

import app.filters.adapters.CuisineListProvider
import app.filters.adapters.CuisineLookup
import app.filters.adapters.FlowProvider
import app.filters.adapters.ItemListProvider
import app.filters.adapters.RouteSelector
import app.filters.adapters.VoidAction
import app.review.InAppReviewManager
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import restaurants.routes.RoutesViewModel

// The route selection, filters and in-app review definitions of this package.
val module: Module = module {
    // Each binding is registered under its interface type, so callers must request the interface
    // rather than the concrete class.
    factory<RouteSelector>(definition = defaultRouteSelector)
    viewModel<RoutesViewModel>(definition = routesDefinition)
    // single keeps one review manager that all callers share.
    single<InAppReviewManager>(definition = reviewManagerDefinition)
    factory<FlowProvider>(definition = businessTypeFlowDefinition)
    factory<CuisineListProvider>(definition = cuisineSelectionDefinition)
    factory<VoidAction>(definition = clearFiltersDefinition)
    factory<ItemListProvider>(definition = restaurantSelectionDefinition)
    factory<CuisineLookup>(definition = cuisineLookupDefinition)
}

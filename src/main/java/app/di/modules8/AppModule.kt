package app.di.modules8

import app.actions.FilterAction
import app.restaurants.list.DispatchingLambda
import app.review.network.ReviewApi
import app.revieworder.transaction.FlowFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import restaurantlist.BaseRestaurantListViewModel

@Suppress("UNCHECKED_CAST")
object AppModule {
    /**
     * Passing false keeps the module's definitions lazy. DispatchingLambda(2) registers them.
     * This package's own definitions follow: the review API, the restaurant list's view model
     * (asked for by its base type), the restaurants map's view model, the last-transaction flow and the filter action.
     */
    val module = Module(false).also { DispatchingLambda(2).invoke(it) }.apply {
        single<ReviewApi>(definition = OrdersDefinition(0) as Definition<ReviewApi>)
        viewModel<BaseRestaurantListViewModel>(definition = OrdersDefinition(1) as Definition<BaseRestaurantListViewModel>)
        // The restaurants map of the list (RestaurantMapUi), asked for by its base type.
        viewModel<app.restaurant.map.MapViewModel>(definition = NextDefinition(1) as Definition<app.restaurant.map.MapViewModel>)
        factory<FlowFactory>(definition = FactoryDefinition(0) as Definition<FlowFactory>)
        factory<FilterAction>(definition = FactoryDefinition(1) as Definition<FilterAction>)
    }
}

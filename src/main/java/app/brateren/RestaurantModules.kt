package app.brateren

import app.actions.FilterSetAction
import app.actions.FilterStateHandler
import app.actions.LoadingAction
import app.actions.LoadingActionHandler
import app.actions.LoadingStateProvider
import app.actions.LoadingStateSource
import app.actions.RefreshAction
import app.actions.RefreshActionHandler
import app.actions.UserAction
import app.actions.UserActionHandler
import app.filters.adapters.FlowSource
import app.filters.adapters.MapPreferenceLookup
import app.filters.adapters.PreferenceLookup
import app.filters.adapters.RepositoryFlowSource
import app.preferences2.CuisinesApi
import app.preferences2.CuisinesRepository
import app.preferences2.CuisinesSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import restaurants.list.analytics.RestaurantListAnalytics
import restaurants.list.analytics.RestaurantListAnalyticsDispatcher
import retrofit2.Retrofit

/**
 * The restaurant list's definitions that RestaurantDiModule applies: the cuisines source and its
 * API, the list's filter actions, lookups and analytics, and the group page's view model.
 */
fun Module.restaurantModules() {
    single<CuisinesApi> { get<Retrofit>().create(CuisinesApi::class.java) }
    single<CuisinesSource> { CuisinesRepository(get(), get(), get(), get()) }
    factory<FlowSource> { RepositoryFlowSource(get()) }
    factory<PreferenceLookup> { MapPreferenceLookup(get()) }
    factory<FilterSetAction> { FilterStateHandler(get(), get()) }
    factory<RefreshAction> { RefreshActionHandler(get(), get()) }
    factory<LoadingAction> { LoadingActionHandler(get(), get()) }
    factory<LoadingStateSource> { LoadingStateProvider(get(), get()) }
    factory<UserAction> { UserActionHandler(get(), get()) }
    factory<RestaurantListAnalytics> { RestaurantListAnalyticsDispatcher(get(), get(), get(), get()) }
    // The group page's view model (GroupPageFragment asks for its base type), over the group page API.
    viewModel<features.grouppage.viewmodel.GroupPageViewModelBase> {
        features.grouppage.viewmodel.GroupPageViewModel(
            location.LocationRepositoryImpl(get<Retrofit>().create(app.grouppage.api.GroupPageApi::class.java)),
            app.grouppage.mapping.GroupPageMapper(get()), get(), get(), get(),
        )
    }
    // The mini feed's view model (RestaurantListMiniFeedFragment), over the loaded restaurant lists.
    factory { app.restaurants.minifeed.MiniFeedRestaurantsProvider(get(), get()) }
    viewModel {
        app.restaurants.minifeed.RestaurantListMiniFeedViewModel(
            get(), get(), get(), get(), get(), app.restaurants.minifeed.MiniFeedItemMapper(), get(), get(),
        )
    }
}

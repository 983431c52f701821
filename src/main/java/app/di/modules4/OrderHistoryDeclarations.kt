/*
 * Registers eight definitions on the Koin module it is given, each with a builder taken from a
 * numbered factory object and cast to a Koin Definition of the registered type. Six are single, so
 * one instance is shared. One is factory, so each request builds a new one. One is viewModel, so
 * it follows view-model scoping. Three entries also call bind, which makes one instance resolvable
 * under a second type.
 */
package app.di.modules4

import app.billing.repository.BillingRepository
import app.billing.repository.IBillingRepository
import app.coroutines.JobContextProvider
import app.orderhistory.OrderHistoryApi
import app.orderhistory.RestaurantOrderHistoryApi
import app.orderhistory.ui.OrderHistoryViewModel
import app.search.AppSearchRepository
import app.search.RecentSearchesStore
import app.search.SearchSource
import app.search.SharedPrefsRecentSearches
import app.search.network.SearchDishApi
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * Registers the order-history, search and billing definitions that this package's factories
 * build, each under the type its factory branch returns.
 */
@Suppress("UNCHECKED_CAST")
class OrderHistoryDeclarations : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<RestaurantOrderHistoryApi>(definition = NetworkFactories(0, 0) as Definition<RestaurantOrderHistoryApi>)
        // The named qualifier means a request must pass the same name to get this repository. The
        // bind adds SearchSource as a second type resolving to that same single instance.
        module.single<AppSearchRepository>(named("app_search_repository_di"), definition = NetworkFactories(2, 0) as Definition<AppSearchRepository>) bind SearchSource::class
        // As a factory, every injection point that asks for a JobContextProvider gets a newly
        // built one.
        module.factory<JobContextProvider>(definition = ProviderFactories(1) as Definition<JobContextProvider>)
        module.single<OrderHistoryApi>(definition = ServiceFactories(0) as Definition<OrderHistoryApi>)
        // The bind lets callers ask for IBillingRepository and receive this one shared
        // BillingRepository.
        module.single<BillingRepository>(definition = ServiceFactories(1) as Definition<BillingRepository>) bind IBillingRepository::class
        module.single<SearchDishApi>(definition = ServiceFactories(2) as Definition<SearchDishApi>)
        module.viewModel<OrderHistoryViewModel>(definition = ViewModelFactories(0) as Definition<OrderHistoryViewModel>)
        // Callers asking for RecentSearchesStore get this same single SharedPrefsRecentSearches.
        module.single<SharedPrefsRecentSearches>(definition = ViewModelFactories(1) as Definition<SharedPrefsRecentSearches>) bind RecentSearchesStore::class
    }
}

/*
 * Koin factory for two view models chosen by kind. Kind 0 builds VoucherInfoViewModelImpl from the
 * order details contract and the user data source. Every other kind builds the app.search2
 * SearchViewModel from the search source, dispatchers, user address source and route supplier.
 * Each call resolves its lookups from the scope passed in and ignores the parameters holder.
 */
package app.di.modules7

import app.search.models.SearchItem as SearchResult
import location.search.UserAddressSource
import app.search.SearchSource
import app.search2.SearchViewModel
import billing.voucher.VoucherInfoViewModelImpl
import com.alvora.tbapp.features.account.modules.UserDataSource
import coroutines.CoroutineDispatchers
import app.order.usecases.GetOrderDetailsContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import route.usecases.CurrentRouteSupplier

class SearchViewModelModule(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when (this.kind) {
            0 -> {
                val useCase = p1.get<GetOrderDetailsContract>(GetOrderDetailsContract::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val source = p1.get<UserDataSource>(UserDataSource::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                // AppModuleHolder casts this result to VoucherInfoViewModel, so it must be one or
                // that cast throws.
                return VoucherInfoViewModelImpl(useCase, source)
            }
            else -> {
                val qualifier = named("app_search_repository_di")
                // SearchResult is an alias of app.search.models.SearchItem. Koin matches only the
                // SearchSource class and the qualifier, so the generic arguments are unchecked at
                // lookup time.
                val source = p1.get<SearchSource<CharSequence, List<SearchResult>>>(SearchSource::class, qualifier, null as Function0<ParametersHolder>?)
                val dispatchers = p1.get<CoroutineDispatchers>(CoroutineDispatchers::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val userAddressSource = p1.get<UserAddressSource>(UserAddressSource::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val routeSupplier = p1.get<CurrentRouteSupplier>(CurrentRouteSupplier::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val viewModel = SearchViewModel(source, dispatchers, userAddressSource, routeSupplier)
                return viewModel
            }
        }
    }
}

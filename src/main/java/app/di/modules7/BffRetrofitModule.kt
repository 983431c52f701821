/*
 * Backs two singles in AppModuleHolder. The kind fixed at construction selects the branch on every
 * call, and the parameters holder is never read. Both branches resolve their inputs lazily from
 * the scope passed in, so the Retrofit instance and the search dependencies only need to exist
 * when the single is first requested.
 */
package app.di.modules7

import app.credit.CreditApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.actions.FilterAction
import app.filters.adapters.CuisineLookup
import app.location.address.CurrentAddressSource
import app.search.SearchSource
import app.search.models.SearchItem
import repository.SearchRepositoryImpl
import retrofit2.Retrofit
import route.usecases.CurrentRouteSupplier

/**
 * Kind 0 creates CreditApi from Retrofit, and any other kind builds SearchRepositoryImpl from the
 * app's search source, the cuisine filter and the current route and address.
 */
class BffRetrofitModule(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when (this.kind) {
            0 -> {
                val qualifier = named("BFF_RETROFIT")
                // Only the Retrofit registered under BFF_RETROFIT is used, so CreditApi's relative
                // paths resolve against that instance's base URL.
                val retrofitClient = p1.get<Retrofit>(Retrofit::class, qualifier, null as Function0<ParametersHolder>?)
                val result = retrofitClient.create(CreditApi::class.java)
                return (result as CreditApi)
            }
            else -> {
                // Every kind other than 0 reaches this branch. The search source uses the same
                // app_search_repository_di qualifier that SearchViewModelModule uses, so both
                // resolve one definition.
                val searchSource = p1.get<SearchSource<CharSequence, List<SearchItem>>>(SearchSource::class, named("app_search_repository_di"), null as Function0<ParametersHolder>?)
                val cuisineLookup = p1.get<CuisineLookup>(CuisineLookup::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val filterAction = p1.get<FilterAction>(FilterAction::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val currentRoute = p1.get<CurrentRouteSupplier>(CurrentRouteSupplier::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val currentAddress = p1.get<CurrentAddressSource>(CurrentAddressSource::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                return SearchRepositoryImpl(searchSource, cuisineLookup, filterAction, currentRoute, currentAddress)
            }
        }
    }
}

/*
 * Koin factory that chooses between two products by kind. Kind 0 wraps the scope's Context in an
 * OrderSummaryMapper, which AppModuleHolder registers as OrderSummaryFactory. Any other kind
 * builds a DineInSearchViewModel from the search repository, the recent searches store and the
 * dispatchers. Neither branch reads the parameters holder.
 */
package app.di.modules7

import android.content.Context
import app.ordersummary.OrderSummaryMapper
import app.search.dineinexperience.DineInSearchViewModel
import coroutines.CoroutineDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.search.RecentSearchesStore
import app.search.dineinexperience.repository.SearchRepository

class ContextModule(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when (this.kind) {
            0 -> {
                val context = p1.get<Context>(Context::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                return OrderSummaryMapper(context)
            }
            else -> {
                // The lookup is unqualified, so in AppModuleHolder it receives the single built by
                // BffRetrofitModule for a kind other than 0.
                val repository = p1.get<SearchRepository>(SearchRepository::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val store = p1.get<RecentSearchesStore>(RecentSearchesStore::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val dispatchers = p1.get<CoroutineDispatchers>(CoroutineDispatchers::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val viewModel = DineInSearchViewModel(repository, store, dispatchers)
                return viewModel
            }
        }
    }
}

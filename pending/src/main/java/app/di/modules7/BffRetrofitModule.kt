package app.di.modules7

import app.credit.CreditApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository.SearchRepositoryImpl
import retrofit2.Retrofit
import searchdata.SearchApi
import searchdata.SearchCache
import searchdata.SearchMapper

/**
 * Kind 0 creates CreditApi from Retrofit, and any other kind builds SearchRepositoryImpl from the
 * search API, cache and mapper.
 */
class BffRetrofitModule(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when (this.kind) {
            0 -> {
                // CreditApi is created from the BFF_RETROFIT client, not from the default Retrofit
                // binding used for TransactionsReportApi.
                val qualifier = named("BFF_RETROFIT")
                val retrofitClient = p1.get<Retrofit>(Retrofit::class, qualifier, null as Function0<ParametersHolder>?)
                val result = retrofitClient.create(CreditApi::class.java)
                return (result as CreditApi)
            }
            else -> {
                val searchApi = p1.get<SearchApi>(SearchApi::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val searchCache = p1.get<SearchCache>(SearchCache::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                val mapper = p1.get<SearchMapper>(SearchMapper::class, null as Qualifier?, null as Function0<ParametersHolder>?)
                return SearchRepositoryImpl(searchApi, searchCache, mapper)
            }
        }
    }
}

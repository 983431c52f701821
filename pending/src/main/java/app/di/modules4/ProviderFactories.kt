package app.di.modules4

import app.coroutines.JobContextProvider
import app.orderhistory.RestaurantOrderHistoryApi
import app.orderhistory.data.RestaurantOrderHistoryRepository
import app.search.RestaurantListSearchRepository

import kotlinx.coroutines.Job

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import dispatchers.CoroutineDispatchers

/**
 * kind 0 builds the order history repository, and any other value builds a JobContextProvider. The
 * parameters argument is never read.
 */
class ProviderFactories(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (kind) {
            0 -> RestaurantOrderHistoryRepository(
                p1.get<RestaurantOrderHistoryApi>(RestaurantOrderHistoryApi::class, null, null)
            )
            else -> JobContextProvider(
                p1.get<RestaurantListSearchRepository>(RestaurantListSearchRepository::class, null, null),
                p1.get<Job>(Job::class, null, null),
                p1.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
            )
        }
    }
}

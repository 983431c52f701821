package app.di.modules4

import app.coroutines.JobContextProvider
import app.orderhistory.RestaurantOrderHistoryApi
import app.orderhistory.data.RestaurantOrderHistoryRepository
import app.search.RestaurantListSearchRepository

import scopes.SharedCoroutineScope

import koin.KoinScope
import koin.ParametersHolder

import dispatchers.CoroutineDispatchers

/**
 * kind 0 builds the order history repository, and any other value builds a JobContextProvider. The
 * parameters argument is never read.
 */
class ProviderFactories(val kind: Int) : Function2<KoinScope, ParametersHolder, Any?> {
    override fun invoke(p1: KoinScope, p2: ParametersHolder): Any? {
        return when (kind) {
            0 -> RestaurantOrderHistoryRepository(
                p1.get(RestaurantOrderHistoryApi::class, null, null) as RestaurantOrderHistoryApi
            )
            else -> JobContextProvider(
                p1.get(RestaurantListSearchRepository::class, null, null) as RestaurantListSearchRepository,
                p1.get(SharedCoroutineScope::class, null, null) as SharedCoroutineScope,
                p1.get(CoroutineDispatchers::class, null, null) as CoroutineDispatchers
            )
        }
    }
}

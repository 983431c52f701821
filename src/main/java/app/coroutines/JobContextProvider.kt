/*
 * Supplies contextHolder's dispatcher plus job as the scope context, so coroutines launched here
 * run on that dispatcher and end when job is cancelled.
 */
package app.coroutines

import app.dispatchers.CoroutineDispatchers
import app.search.RestaurantListSearchRepository
import kotlinx.coroutines.Job
import scoped.result.ScopedResult
import kotlin.coroutines.CoroutineContext

class JobContextProvider(
    repository: RestaurantListSearchRepository,
    @JvmField val job: Job,
    @JvmField val contextHolder: CoroutineDispatchers,
) : ScopedResult<Any> {
    override val coroutineContext: CoroutineContext
        get() = contextHolder.dispatcher + job
}

/*
 * Koin definition callback: invoke resolves a RestaurantListSearchRepository, a Job and
 * CoroutineDispatchers from the given scope, in that order, and passes them to the
 * JobContextProvider constructor. Each lookup goes by class alone, with no qualifier or
 * parameters, so the scope must provide an unqualified binding for each type.
 */
package app.di.modules4

import app.coroutines.JobContextProvider
import app.search.RestaurantListSearchRepository

import kotlinx.coroutines.Job

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import dispatchers.CoroutineDispatchers

/**
 * Every kind builds a JobContextProvider. The parameters argument is never read.
 */
class ProviderFactories(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (kind) {
            else -> JobContextProvider(
                p1.get<RestaurantListSearchRepository>(RestaurantListSearchRepository::class, null, null),
                p1.get<Job>(Job::class, null, null),
                p1.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
            )
        }
    }
}

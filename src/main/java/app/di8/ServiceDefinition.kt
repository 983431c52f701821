/*
 * Koin definition that builds OrderTimeRepository. Each of the five get() calls takes its type
 * from the matching constructor parameter, so all those types must be registered, or resolution
 * fails on first request.
 */
package app.di8

import orderoptions.repository.OrderTimeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceDefinition : Function2<Scope, ParametersHolder, OrderTimeRepository> {
    override fun invoke(self: Scope, params: ParametersHolder,
    ): OrderTimeRepository =
            with(self) {
                OrderTimeRepository(
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                )
            }
}

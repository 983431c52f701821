package app.di8

import orderoptions.repository.OrderTimeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceDefinition : Function2<Scope, ParametersHolder, OrderTimeRepositoryImpl> {
    override fun invoke(self: Scope, params: ParametersHolder,
    ): OrderTimeRepositoryImpl =
            with(self) {
                // Five dependencies are resolved by type. It is registered as single, so one
                // repository instance is shared.
                OrderTimeRepositoryImpl(
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                )
            }
}

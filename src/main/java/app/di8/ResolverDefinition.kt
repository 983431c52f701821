/*
 * Koin definition that takes the Retrofit instance from the scope and creates the OrderTimeApi
 * implementation from it, so Retrofit must already be resolvable.
 */
package app.di8

import orderoptions.api.OrderTimeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ResolverDefinition : Function2<Scope, ParametersHolder, OrderTimeApi> {
    override fun invoke(self: Scope, params: ParametersHolder,
    ): OrderTimeApi = self.get<Retrofit>().create(OrderTimeApi::class.java)
}

/*
 * Koin definition that resolves from the scope: type 0 builds UserAddressApi through the
 * registered Retrofit, and any other type builds an OrderStatusProvider.
 */
package app.di.modules3

import app.order.usecases.OrderStatusProvider
import location.api.UserAddressApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BindingDefinitions(val type: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (type) {
            0 -> p1.get<Retrofit>().create(UserAddressApi::class.java)

            else -> OrderStatusProvider(p1.get())
        }
    }
}

/*
 * Koin definition that builds AddOrUpdateAddressUseCase, resolving both constructor arguments from
 * the scope by their parameter types.
 */
package app.di.modules3

import app.location.address.AddOrUpdateAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CheckoutFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AddOrUpdateAddressUseCase(p1.get(), p1.get())
    }
}

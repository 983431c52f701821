/*
 * Koin definition that builds AddAddressUseCase, resolving all three constructor arguments from
 * the scope by their parameter types.
 */
package app.di.modules3

import app.location.address.AddAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AddAddressUseCase(p1.get(), p1.get(), p1.get())
    }
}

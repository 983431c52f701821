/*
 * Koin definition that builds CurrentAddressProvider from its one dependency, resolved from the
 * scope by type; the parameters holder is ignored.
 */
package app.di.modules3

import app.location.address.CurrentAddressProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return CurrentAddressProvider(p1.get())
    }
}

/*
 * Koin definition that builds EditAddressViewModel with six dependencies, each resolved from the
 * scope by the type of its constructor parameter.
 */
package app.di.modules3

import editaddress.viewmodel.EditAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return EditAddressViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}

package app.di.modules12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.order.ui.ShoppingCartFlowViewModel

class ViewModelFactory : (Scope, ParametersHolder) -> ShoppingCartFlowViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingCartFlowViewModel {
        // All ten arguments are looked up by their inferred constructor types, unqualified. A
        // missing definition for any of them makes resolution throw. The call's params are not
        // passed on.
        return ShoppingCartFlowViewModel(
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null)
        )
    }
}

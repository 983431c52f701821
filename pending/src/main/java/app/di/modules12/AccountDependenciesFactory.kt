package app.di.modules12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shoppingcart.repository.ShoppingCartRepositoryImpl

class AccountDependenciesFactory : (Scope, ParametersHolder) -> ShoppingCartRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingCartRepositoryImpl {
        // All five arguments are resolved by inferred type with no qualifier. Any missing
        // definition makes scope.get throw, and params is not used.
        return ShoppingCartRepositoryImpl(
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null)
        )
    }
}

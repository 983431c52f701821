/*
 * Builds a ShoppingCartRepository for Koin from five constructor arguments. Each is resolved from
 * the scope by its inferred parameter type with no qualifier, the call's params go unused, and a
 * missing definition makes get throw.
 */
package app.di.modules12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.alvora.tbapp.features.shoppingcart.modules.ShoppingCartRepository

class AccountDependenciesFactory : (Scope, ParametersHolder) -> ShoppingCartRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingCartRepository {
        return ShoppingCartRepository(
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null)
        )
    }
}

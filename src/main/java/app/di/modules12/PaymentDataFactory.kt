/*
 * Builds a ShoppingCartUseCase for Koin, resolving its single constructor argument from the scope
 * by type, with no qualifier, and ignoring the call's params.
 */
package app.di.modules12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cart.ShoppingCartUseCase

class PaymentDataFactory : (Scope, ParametersHolder) -> ShoppingCartUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingCartUseCase {
        return ShoppingCartUseCase(scope.get(qualifier = null, parameters = null))
    }
}

/*
 * Builds a CartTotalUseCase for Koin, resolving its single constructor argument from the scope by
 * type, with no qualifier, and ignoring the call's params.
 */
package app.di.modules12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shoppingcart.usecases.CartTotalUseCase

class WalletFactory : (Scope, ParametersHolder) -> CartTotalUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CartTotalUseCase {
        return CartTotalUseCase(scope.get(qualifier = null, parameters = null))
    }
}

/*
 * Builds a CartDeliveryUseCase for Koin, resolving its single constructor argument from the scope
 * by type, with no qualifier, and ignoring the call's params.
 */
package app.di.modules12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shoppingcart.usecases.CartDeliveryUseCase

class ServiceFactory : (Scope, ParametersHolder) -> CartDeliveryUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CartDeliveryUseCase {
        return CartDeliveryUseCase(scope.get(qualifier = null, parameters = null))
    }
}

/*
 * Resolves the scope's Retrofit instance and calls create on it for ShoppingCartApi each time this
 * factory runs.
 */
package app.di.modules12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import shoppingcart.api.ShoppingCartApi

class FeatureRepositoryFactory : (Scope, ParametersHolder) -> ShoppingCartApi {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingCartApi {
        return scope.get<Retrofit>(qualifier = null, parameters = null).create(ShoppingCartApi::class.java)
    }
}

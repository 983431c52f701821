/*
 * Serves as a Koin definition function that chooses which view model to build from its integer
 * selector. 0 builds BenefitsViewModel from the scope's UserRepository2. Any other value builds
 * ShoppingCartViewModel from its repository and four more scope lookups. The parameters holder is
 * ignored, and the result is cast to T without a check.
 */
package billing.di

import benefits.BenefitsViewModel
import viewmodels.ShoppingCartViewModel
import shoppingcart.repository.ShoppingCartRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.UserRepository2

@Suppress("UNCHECKED_CAST")
class ModuleFactoryLambda<T>(val resource: Int) : Function2<Scope, ParametersHolder, T> {
    override fun invoke(scope: Scope, ph: ParametersHolder): T {
        return when (resource) {
            0 -> BenefitsViewModel(
                scope.get<UserRepository2>(null, null),
            )
            else -> ShoppingCartViewModel(
                scope.get<ShoppingCartRepositoryApi>(null, null),
                scope.get(), scope.get(), scope.get(), scope.get(),
            )
        } as T
    }
}

/*
 * Supplies the PaymentLookup binding with a PaymentPlanUseCaseImpl built from five dependencies
 * resolved from the calling scope.
 */
package app.di.modules11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.PaymentPlanUseCaseImpl
import app.payments.usecases.PaymentsUpdateSource
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import user.UserRepository2

class FiveDependencyFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        // Each get passes no qualifier and no parameters, so it takes the default binding of each
        // type and throws if any of them is not registered.
        return PaymentPlanUseCaseImpl(scope.get<PaymentsUpdateSource>(PaymentsUpdateSource::class, null, null),
            scope.get<PaymentsRepository>(PaymentsRepository::class, null, null),
            scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null),
            scope.get<UserRepository2>(UserRepository2::class, null, null),
            scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null))
    }
}

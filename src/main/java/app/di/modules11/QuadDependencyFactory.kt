/*
 * Builds the PaymentAllocationUseCase that is bound to PaymentsUpdater, fetching the payments,
 * cart and user repositories and the dispatchers from the resolving scope on each call.
 */
package app.di.modules11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.PaymentAllocationUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import user.UserRepository2

class QuadDependencyFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        // It takes UserRepository2, the same user type that PaymentSplitUseCase and
        // PaymentPlanUseCaseImpl take.
        return PaymentAllocationUseCase(scope.get<PaymentsRepository>(PaymentsRepository::class, null, null), scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null), scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null),
        scope.get<UserRepository2>(UserRepository2::class, null, null))
    }
}

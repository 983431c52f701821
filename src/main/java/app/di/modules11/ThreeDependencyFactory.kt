/*
 * Builds the UpdatePaymentsUseCase that is bound to PaymentsUpdateSource, from the payments
 * repository, the cart repository and the dispatchers. PaymentPlanUseCaseImpl's factory pulls in
 * this binding, so one is built for each PaymentLookup.
 */
package app.di.modules11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.UpdatePaymentsUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

class ThreeDependencyFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return UpdatePaymentsUseCase(scope.get<PaymentsRepository>(PaymentsRepository::class, null, null), scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null), scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
    }
}

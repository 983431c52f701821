/*
 * Builds a new ApplyPaymentSuggestionUseCase for the PaymentMutator binding, from the payments
 * repository and the coroutine dispatchers found in the resolving scope.
 */
package app.di.modules11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.ApplyPaymentSuggestionUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository

class PairServiceFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return ApplyPaymentSuggestionUseCase(scope.get<PaymentsRepository>(PaymentsRepository::class, null, null), scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
    }
}

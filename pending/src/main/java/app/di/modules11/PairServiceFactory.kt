package app.di.modules11

import app.payments.usecases.ApplyPaymentSuggestionUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository

/**
 * Builds ApplyPaymentSuggestionUseCase; argument order must match its constructor: repository,
 * then dispatchers.
 */
class PairServiceFactory : (kh0.a_2, gh0.a_2) -> Any? {
    override fun invoke(scope: kh0.a_2, parametersHolder: gh0.a_2): Any? {
        return ApplyPaymentSuggestionUseCase(scope.a(PaymentsRepository::class, null, null) as PaymentsRepository, scope.a(
            CoroutineDispatchers::class, null, null) as CoroutineDispatchers)
    }
}

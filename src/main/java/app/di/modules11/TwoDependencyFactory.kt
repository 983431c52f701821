/*
 * Builds the UpdateCreditCardEciAndCavvUseCase that is bound to PaymentRequestSender, from the
 * payments repository and the coroutine dispatchers, looking both up in the scope on every call.
 */
package app.di.modules11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.UpdateCreditCardEciAndCavvUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository

class TwoDependencyFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return UpdateCreditCardEciAndCavvUseCase(scope.get<PaymentsRepository>(PaymentsRepository::class, null, null), scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
    }
}

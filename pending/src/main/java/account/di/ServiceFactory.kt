/*
 * Builds one of three services chosen by kind from a Koin Scope. Kind 0 wraps the resolved
 * MobilePaymentRepository in a use case, and 1 creates a logger with no dependencies. Any other
 * value, negatives included, wraps a card number formatter created from the scope in a
 * ContextHolder.
 */
package account.di

import androidcontext.ContextHolder
import app.events2.FirebaseSiteEventLogger
import cards.CardNumberFormatter
import mobilepayment.repository.MobilePaymentRepository
import mobilepayment.usecase.MobilePaymentUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            0 -> MobilePaymentUseCaseImpl(scope.get(MobilePaymentRepository::class, null, null))
            1 -> FirebaseSiteEventLogger()
            else -> ContextHolder(CardNumberFormatter.create(scope))
        }
    }
}

package app.di.modules11

import app.payments.usecases.PaymentsListProvider
import payments.repository.PaymentsRepository

/**
 * Builds PaymentsListProvider, which needs only the payments repository binding.
 */
class SingleDependencyFactory : (kh0.a_2, gh0.a_2) -> Any? {
    override fun invoke(scope: kh0.a_2, parametersHolder: gh0.a_2): Any? {
        return PaymentsListProvider(scope.a(PaymentsRepository::class, null, null) as PaymentsRepository)
    }
}

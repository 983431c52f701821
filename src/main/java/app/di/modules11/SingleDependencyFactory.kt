/*
 * Builds a PaymentsListProvider for the PaymentsListSource binding, wrapping the
 * PaymentsRepository resolved from the calling scope; the parameters are ignored.
 */
package app.di.modules11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.PaymentsListProvider
import payments.repository.PaymentsRepository

class SingleDependencyFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return PaymentsListProvider(scope.get<PaymentsRepository>(PaymentsRepository::class, null, null))
    }
}

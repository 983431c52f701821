/*
 * Builds the RemovePaymentUseCase that is bound to PaymentChangeHandler, from four dependencies
 * fetched from the resolving scope.
 */
package app.di.modules11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payments.usecases.RemovePaymentUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import com.alvora.tbapp.features.account.modules.UserRepository

class FourDependencyFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        // The user dependency here is UserRepository from the account modules package, not the
        // UserRepository2 that the other payment use cases take, so both must be registered.
        return RemovePaymentUseCase(scope.get<PaymentsRepository>(PaymentsRepository::class, null, null), scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null), scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null),
        scope.get<UserRepository>(UserRepository::class, null, null))
    }
}

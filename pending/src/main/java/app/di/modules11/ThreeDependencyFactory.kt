package app.di.modules11

import app.payments.usecases.UpdatePaymentsUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

/**
 * Resolves repository, cart and dispatchers in UpdatePaymentsUseCase constructor order; a wrong
 * binding type fails the cast.
 */
class ThreeDependencyFactory : (kh0.a_2, gh0.a_2) -> Any? {
    override fun invoke(scope: kh0.a_2, parametersHolder: gh0.a_2): Any? {
        return UpdatePaymentsUseCase(scope.a(PaymentsRepository::class, null, null) as PaymentsRepository, scope.a(
            ShoppingCartRepositoryApi::class, null, null) as ShoppingCartRepositoryApi, scope.a(CoroutineDispatchers::class, null, null) as CoroutineDispatchers)
    }
}

package app.di.modules11

import app.payments.usecases.PaymentSplitUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import user.UserRepository2

/**
 * Builds PaymentSplitUseCase; argument order is repository, cart, dispatchers, user, matching its
 * constructor.
 */
class FourDependencyServiceFactory : (kh0.a_2, gh0.a_2) -> Any? {
    override fun invoke(scope: kh0.a_2, parametersHolder: gh0.a_2): Any? {
        return PaymentSplitUseCase(scope.a(PaymentsRepository::class, null, null) as PaymentsRepository,
            scope.a(ShoppingCartRepositoryApi::class, null, null) as ShoppingCartRepositoryApi,
            scope.a(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
            scope.a(UserRepository2::class, null, null) as UserRepository2)
    }
}

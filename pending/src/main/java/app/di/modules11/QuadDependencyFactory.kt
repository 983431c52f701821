package app.di.modules11

import app.payments.usecases.PaymentAllocationUseCase
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import user.UserRepository2

/**
 * Builds PaymentAllocationUseCase; all four bindings must resolve, and arguments follow its
 * constructor order exactly.
 */
class QuadDependencyFactory : (kh0.a_2, gh0.a_2) -> Any? {
    override fun invoke(scope: kh0.a_2, parametersHolder: gh0.a_2): Any? {
        return PaymentAllocationUseCase(scope.a(PaymentsRepository::class, null, null) as PaymentsRepository, scope.a(
            ShoppingCartRepositoryApi::class, null, null) as ShoppingCartRepositoryApi, scope.a(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
        scope.a(UserRepository2::class, null, null) as UserRepository2)
    }
}

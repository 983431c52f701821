package app.di.modules11

import app.payments.usecases.PaymentPlanUseCaseImpl
import app.payments.usecases.PaymentsUpdateSource
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import user.UserRepository2

/**
 * First argument is PaymentsUpdateSource, itself a binding in this module, so resolving it builds
 * UpdatePaymentsUseCase too. Order must match the constructor.
 */
class FiveDependencyFactory : (kh0.a_2, gh0.a_2) -> Any? {
    override fun invoke(scope: kh0.a_2, parametersHolder: gh0.a_2): Any? {
        return PaymentPlanUseCaseImpl(scope.a(PaymentsUpdateSource::class, null, null) as PaymentsUpdateSource,
            scope.a(PaymentsRepository::class, null, null) as PaymentsRepository,
            scope.a(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
            scope.a(UserRepository2::class, null, null) as UserRepository2,
            scope.a(ShoppingCartRepositoryApi::class, null, null) as ShoppingCartRepositoryApi)
    }
}

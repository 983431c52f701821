package app.payments.usecases

import user.UserRepository2
import app.extensions.runResult
import app.flowstate.Result2
import app.flowstate.getOrThrow
import com.alvora.tbapp.features.payments.models.Payment
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

class PaymentPlanUseCaseImpl(
    private val paymentService: PaymentsUpdateSource,
    private val paymentsRepository: PaymentsRepository,
    private val dispatchers: CoroutineDispatchers,
    private val userRepository: UserRepository2,
    private val cartRepository: ShoppingCartRepositoryApi
) : PaymentLookup {

    /**
     * Delegates straight to paymentService inside runSuspend. The result is nullable, so callers
     * must handle a missing payment.
     */
    override suspend fun findPayment(paymentCardId: String): Result2<Payment?> = runResult {
        // The payments are fetched again (keeping the active ones), so a card added just now is among them;
        // a failed fetch fails the lookup.
        paymentService.update(null, false).getOrThrow()
        Result2.Success(paymentsRepository.payments.firstOrNull { it.cardId == paymentCardId })
    }
}

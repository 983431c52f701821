package app.payments.usecases

import coroutines.CoroutineDispatchers
import app.extensions.runResult
import app.flowstate.Result2
import app.flowstate.getOrThrow
import app.flowstate.requireLoading
import app.savedstate.isPaymentActive
import app.savedstate.sortPayments
import com.alvora.tbapp.features.payments.models.PaymentMethod
import com.alvora.tbapp.features.payments.models.PaymentState
import kotlinx.coroutines.withContext
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

class UpdatePaymentsUseCase(
    private val repository: PaymentsRepository,
    private val userIdProvider: ShoppingCartRepositoryApi,
    private val dispatchers: CoroutineDispatchers
) : PaymentsUpdateSource {

override suspend fun update(paymentId: String?, activeOnly: Boolean) = runResult {
    // Both repository calls and the cart sync run on the io dispatcher.
    withContext(dispatchers.io) {
        // This is read before the fetch so that earlier active states can be carried over.
        val currentPayments = repository.payments
        val payments = repository.fetchPayments(paymentId ?: userIdProvider.getShoppingCartGuid()).getOrThrow().data
        val optionalCreditCards = mutableSetOf<PaymentMethod>()
        payments.forEach {
            when {
                it.assigned -> it.metadata.paymentState = PaymentState.ACTIVE
                // A payment method's set entry is added only on its first Alvora-credit payment,
                // so only that one becomes OPTIONAL. Assigned payments are matched first and take
                // no slot.
                it.isAlvoraCredit && optionalCreditCards.add(it.paymentMethod) -> it.metadata.paymentState = PaymentState.OPTIONAL
            }
        }
        // Payments that were active before the refresh stay active.
        if (!activeOnly) {
            // Only cards that were active are restored, and they are matched by cardId. With
            // activeOnly, the server's states stand as fetched.
            payments
                .filterNot { it.isPaymentActive }
                .forEach { payment -> 
                    currentPayments.firstOrNull { it.cardId == payment.cardId && it.isPaymentActive }?.also {
                        payment.metadata.paymentState = PaymentState.ACTIVE
                    }
                }
        }
        // The sorted payments are stored, the fetched list is returned.
        val sortedPayments = payments.sortPayments()
        repository.updatePayments(sortedPayments).requireLoading()
        // The cart sync follows the store, so the cart sees the updated payments.
        userIdProvider.fetchCart()
        Result2.Success(payments.toMutableList())
    }
}
}

/*
 * Applies a payment's suggestion on the IO dispatcher: the held payment with the same cardId gets
 * its suggestion added to its sum, and the list is stored back in the repository.
 */
package app.payments.usecases

import app.extensions.runSuspend
import app.flowstate.Result2
import app.flowstate.requireLoading
import app.savedstate.clearSuggestions
import app.savedstate.copyPayments
import com.alvora.tbapp.features.payments.models.Payment
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import payments.repository.PaymentsRepository

class ApplyPaymentSuggestionUseCase(
    private val paymentsRepository: PaymentsRepository,
    private val dispatchers: CoroutineDispatchers
) : PaymentMutator {
    override suspend fun applyChange(
        payment: Payment
    ) = runSuspend {
        withContext(dispatchers.io) {
            val allPayments = paymentsRepository.payments.copyPayments()
            // Matching is by cardId, not by the passed object; with no match the list is stored
            // without changes.
            allPayments.find { p -> p.cardId == payment.cardId }?.let { paymentToUpdate ->
                paymentToUpdate.sum = paymentToUpdate.sum + (paymentToUpdate.metadata.suggestion ?: 0.0)
                paymentToUpdate.metadata.userInputSum = 0.0
                // Suggestions are cleared only when a payment matched.
                allPayments.clearSuggestions()
            }
            paymentsRepository.updatePayments(allPayments).requireLoading()
            Result2.Success(Unit)
        }
    }
}

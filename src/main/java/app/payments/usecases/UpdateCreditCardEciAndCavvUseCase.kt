/*
 * Records a transaction id, eci and cavv on the first active credit card payment. On the IO
 * dispatcher it builds an updated copy of that payment and stores the whole list with the copy in
 * its place. It then returns the copy.
 */
package app.payments.usecases

import app.extensions.runResult
import app.flowstate.Result2
import app.flowstate.requireLoading
import app.flowstate.ErrorCause
import app.savedstate.copyPayments
import app.savedstate.filterActivePayments
import app.savedstate.isCreditCardPayment
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import payments.repository.PaymentsRepository

class UpdateCreditCardEciAndCavvUseCase(private val paymentsRepository: PaymentsRepository,
                                        private val dispatchers: CoroutineDispatchers,
                                        ) : PaymentRequestSender {
    override suspend fun sendRequest(transactionId: String,
                                eci: String,
                                cavv: String) = runResult {
        withContext(dispatchers.io) {
            // Any empty argument fails at once with an ErrorCause, before the repository is read.
            if (transactionId.isEmpty() || eci.isEmpty() || cavv.isEmpty()) {
                return@withContext Result2.Failed(ErrorCause(""))
            }

            val allPayments = paymentsRepository.payments.copyPayments()
            // With no active credit card payment, first throws NoSuchElementException; with
            // several, only the first one is updated.
            val creditCardPayment = allPayments.filterActivePayments().first { it.isCreditCardPayment() }
            // transactionId is stored in dstrxid.
            val updatedPayment = creditCardPayment.copy(dstrxid = transactionId, eci = eci, cavv = cavv)
            // Every held payment is written back. The credit card entry is matched by equality
            // and replaced with its updated copy.
            paymentsRepository.updatePayments(allPayments.map { payment ->
                if (payment == creditCardPayment) updatedPayment else payment
            }).requireLoading()
            // The returned payment is the copy built here, not one read back from the repository.
            Result2.Success(updatedPayment)
        }
    }
}

package app.payments.usecases

import app.extensions.runSuspend
import app.flowstate.ErrorCause
import app.flowstate.UiResult
import app.savedstate.copyPayments
import app.savedstate.filterActivePayments
import app.savedstate.isCreditCardPayment
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import payments.repository.PaymentsRepository

class UpdateCreditCardEciAndCavvUseCase(private val paymentsRepository: PaymentsRepository,
                                        private val dispatchers: CoroutineDispatchers,
                                        ) : CreditCardEciAndCavvUpdater {
    override suspend operator fun invoke(creditCardId: String,
                                eci: String,
                                cavv: String) = runSuspend {
        withContext(dispatchers.io) {
            if (creditCardId.isEmpty() || eci.isEmpty() || cavv.isEmpty()) {
                UiResult.Failed(ErrorCause("", 2))
            }

            val allPayments = copyPayments(paymentsRepository.getPayments())
            // first throws NoSuchElementException when no active payment is a credit card payment.
            val creditCardPayment = allPayments.filterActivePayments().first { it.isCreditCardPayment() }
            // copy keeps every other field and changes only the card id and the two security
            // values.
            val updatedPayment = creditCardPayment.copy(creditCardId = creditCardId, EMPISecurityECI = eci, EMPISecurityCAVV = cavv)
            // Only active payments are written back. The credit card entry is matched by equality
            // and replaced with its updated copy.
            paymentsRepository.updatePayments(allPayments.filterActivePayments().map { payment ->
                if (payment == creditCardPayment) updatedPayment else payment
            })
        }
    }
}

/*
 * Activates a newly added card and spreads the cart's total to charge over the active payments,
 * then saves the list. All of this runs on the use case's dispatcher. It edits the payments list
 * read from the repository after a refresh, and the repository, user provider and cart are reached
 * through the UpdateAddedCreditCardPaymentUseCase it holds.
 */
package app.payments.usecases

import app.flowstate.requireSuccess
import app.savedstate.copyPayments
import app.savedstate.filterActivePayments
import app.savedstate.sortPayments
import com.alvora.tbapp.features.payments.models.PaymentState
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import kotlinx.coroutines.withContext

class CreditCardUpdateInvokeContinuation(
    private val useCase: UpdateAddedCreditCardPaymentUseCase,
    private val cardId: String
) {
    suspend operator fun invoke(): Any = withContext(useCase.dispatchers.dispatcher) {
        val repo = useCase.paymentsRepository
        // The refresh runs before the list is read, so every edit below applies to the refreshed
        // payments.
        useCase.refreshPayments.refresh(null, false).requireSuccess()
        val updatedPayments = repo.payments.copyPayments()
        // If no payment has this cardId, nothing is activated, but the deactivation and spreading
        // below still run.
        updatedPayments.firstOrNull { it.cardId == cardId }
            ?.apply { metadata.paymentState = PaymentState.ACTIVE }
        val user = useCase.userProvider.getUser()
        // Personal users pay with the new card only, besides Alvora credit
        if (user != null && !user.isCompanyUser) {
            // Alvora credit keeps its state and sum, so it can still share the bill.
            updatedPayments.filter { it.cardId != cardId && !it.isAlvoraCredit }
                .forEach { payment ->
                    payment.sum = 0.0
                    payment.metadata.paymentState = PaymentState.INACTIVE
                }
        }
        val activePayments = updatedPayments.filterActivePayments()
        val billingAmount = useCase.cartRepository.getShoppingCart().billingLines
            .firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }
            ?.amount ?: 0.0
        // With no active payment, no sum or suggestion is set.
        when {
            // Unlike removal, a lone Alvora credit here is not capped by its balance.
            activePayments.size == 1 ->
                activePayments.first().sum = billingAmount
            // Sums stay as they are, and every active payment gets the same gap as a suggestion.
            // For example, a total of 100 with sums of 60 and 30 gives each payment a suggestion
            // of 10.
            activePayments.size >= 2 -> {
                val sum = activePayments.sumOf { it.sum }
                if (sum != billingAmount) {
                    activePayments.forEach { p ->
                        p.metadata.suggestion = billingAmount - sum
                    }
                }
            }
        }
        // The list is sorted before saving, and the result of updatePayments becomes the value of
        // invoke.
        repo.updatePayments(updatedPayments.sortPayments())
    }
}

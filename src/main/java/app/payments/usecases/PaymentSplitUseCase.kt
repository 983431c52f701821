/*
 * Recomputes split suggestions after one payment gets a new amount. split runs the imported
 * updatePaymentAmount, under the alias applyPaymentAmount, inside runResult and returns
 * Success(Unit) once it completes. redistribute compares the split's sum with the cart's total.
 */
package app.payments.usecases

import coroutines.CoroutineDispatchers
import app.extensions.runResult
import app.flowstate.Result2
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import app.savedstate.clearSuggestions
import app.savedstate.updateSuggestions
// The amount update of UpdatePaymentAmountContinuation, which the private member of the same name hides.
import app.payments.usecases.updatePaymentAmount as applyPaymentAmount
import user.UserRepository2
import com.alvora.tbapp.features.payments.models.Payment
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

class PaymentSplitUseCase(
    internal val repository: PaymentsRepository,
    internal val userIdProvider: ShoppingCartRepositoryApi,
    internal val dispatchers: CoroutineDispatchers,
    internal val eventBus: UserRepository2
) : PaymentSplitter {

    override suspend fun split(payment: Payment, amount: Double) =
        runResult { applyPaymentAmount(payment, amount); Result2.Success(Unit) }

    /**
     * Works on a copy of the repository's payments and takes the total from the first
     * TOTAL_TO_CHARGE billing line, falling back to 0.0.
     */
    private fun updatePaymentAmount(updatedPayment: Payment, updatedAmount: Double) {
        redistribute(repository.payments.toMutableList(), updatedPayment, updatedAmount,
            userIdProvider.getShoppingCart().billingLines.firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount ?: 0.0)
    }

    // Clears the suggestions when the split already covers the total, otherwise suggests the remaining difference.
    internal fun redistribute(payments: MutableList<Payment>, updatedPayment: Payment, updatedAmount: Double, totalPrice: Double) {
        // Payments sharing the edited cardId count as updatedAmount and the rest count as their
        // sum, so sums 30 and 20 with the first edited to 50 give 70.
        val sum = payments.sumOf { if (it.cardId == updatedPayment.cardId) updatedAmount else it.sum }
        // This is an exact Double comparison, so a sum of 0.1 + 0.2 does not match a total of 0.3.
        if (sum == totalPrice) payments.clearSuggestions() else {
            // For a total of 100, a sum of 70 gives a diff of 30 and passes true, while a sum of
            // 120 gives -20 and passes false.
            val diff = totalPrice - sum
            payments.updateSuggestions(updatedPayment, diff > 0, diff)
        }
    }
}

/*
 * Sets one payment's amount against the cart's total to charge, rebalances the other active
 * payments and stores the list. The branch follows the number of active payments: one payment
 * takes the whole total, two share it, and three or more are capped, then either zeroed or given
 * suggestions. For company users, the splits for two or more payments go to redistribute instead.
 */
package app.payments.usecases

import app.savedstate.clearSuggestions
import app.savedstate.copyPayments
import app.savedstate.filterActivePayments
import app.savedstate.setPaymentSum
import app.savedstate.updateSuggestions
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import kotlinx.coroutines.withContext

internal suspend fun PaymentSplitUseCase.updatePaymentAmount(payment: Payment, paymentSum: Double) =
    withContext(dispatchers.io) {
        val allPayments = repository.payments.copyPayments()
        // A cart with no TOTAL_TO_CHARGE billing line gives a total of 0.0.
        val totalToCharge: Double = userIdProvider.getShoppingCart().billingLines
            .firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount ?: 0.0
        val activePayments = allPayments.filterActivePayments()
        val user = eventBus.getUser()
        // A null user counts as not a company user.
        val isCompanyUser = user?.isCompanyUser == true

        // Here paymentSum is ignored; the one payment covers the total, capped at its prepaid
        // balance when isAlvoraCredit, so a balance of 40 and a total of 100 give 40.
        if (activePayments.size == 1) {
            // One active payment
            activePayments.first().apply {
                sum = if (isAlvoraCredit) minOf(prepaidBalance, totalToCharge) else totalToCharge
                metadata.userInputSum = 0.0
            }
            activePayments.clearSuggestions()
        } else if (activePayments.size == 2) {
            // two active payments

            // snap to the maximum available
            val newSum = when {
                // Credit above its balance is capped at the balance, or at the total when the
                // balance exceeds the total; for example, balance 150, total 100 and request 200
                // give 100.
                payment.isAlvoraCredit && paymentSum > payment.prepaidBalance ->
                    if (payment.prepaidBalance > totalToCharge) totalToCharge else payment.prepaidBalance
                paymentSum > totalToCharge -> totalToCharge
                else -> paymentSum
            }

            activePayments.setPaymentSum(payment, newSum)

            if (isCompanyUser) {
                redistribute(activePayments, payment, newSum, totalToCharge)
            } else {
                // adjust second payment
                val secondPayment = activePayments.first { paymentPredicate ->
                    paymentPredicate.cardId != payment.cardId
                }
                // The other payment takes the rest, so a total of 100 minus 30 gives 70. When it
                // is credit, its balance caps that amount, so the two can sum below the total.
                val remainingSum = totalToCharge - newSum
                secondPayment.apply {
                    sum = if (isAlvoraCredit) minOf(prepaidBalance, remainingSum) else remainingSum
                    metadata.userInputSum = 0.0
                }
            }
        } else if (activePayments.size >= 3) {

            // snap to the maximum available
            val newSum = when {
                payment.isAlvoraCredit -> {
                    // This is the same cap as for two payments, done in two steps: the lower of
                    // the request and the balance, then the lower of that and the total.
                    val maxValue = if (paymentSum > payment.prepaidBalance) payment.prepaidBalance else paymentSum
                    if (maxValue > totalToCharge) totalToCharge else maxValue
                }
                else -> {
                    if (paymentSum > totalToCharge) totalToCharge else paymentSum
                }
            }

            activePayments.setPaymentSum(payment, newSum)

            if (isCompanyUser) {
                redistribute(activePayments, payment, newSum, totalToCharge)
            } else {

                val paymentSums = activePayments.sumOf {
                    if (it.cardId == payment.cardId) newSum else it.sum
                }
                val missingToTotalToCharge = paymentSums - totalToCharge
                // The lambda's payment shadows the parameter, so every active payment's stored sum
                // is checked against the excess.
                val hasPayment = activePayments.any { payment ->
                    payment.sum >= missingToTotalToCharge
                }
                // For example, a total of 10 with sums 9, 9 and 9 gives an excess of 17; no
                // payment reaches it, so the edited payment takes 10 and the others 0.0.
                if (paymentSums > totalToCharge && !hasPayment) {
                    activePayments.apply {
                        setPaymentSum(payment, totalToCharge)
                        activePayments.filter { paymentFilter ->
                            paymentFilter.cardId != payment.cardId
                        }.forEach { paymentForEach ->
                            paymentForEach.sum = 0.0
                            paymentForEach.metadata.userInputSum = 0.0
                        }
                    }
                    activePayments.clearSuggestions()
                } else if (paymentSums == totalToCharge) {
                    activePayments.clearSuggestions()
                } else {
                    // Suggestions get the signed gap: sums of 80 against 100 pass true and 20,
                    // while sums of 60, 30 and 30 pass false and -20.
                    activePayments.updateSuggestions(payment, paymentSums < totalToCharge, totalToCharge - paymentSums)
                }
            }
        }
        // The whole allPayments list is stored, inactive entries included; with no active
        // payments, no branch above runs before this call.
        repository.updatePayments(allPayments)
    }

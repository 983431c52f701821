/*
 * Removes one payment from the saved payments and spreads the cart's total to charge again over
 * what remains, on the dispatcher. It finds the target entry, then drops it if it is Google Pay or
 * deactivates it otherwise. For personal users it hands the amount between Google Pay and Alvora
 * credit. It then sets sums or suggestions and saves. A missing target returns Result2.Failed with
 * PaymentRemovalException. A UiResult.Failed from the spread-and-save block becomes Result2.Failed
 * with its cause.
 */
package app.payments.usecases

import com.alvora.tbapp.features.account.modules.UserRepository
import app.extensions.runCompletable
import app.extensions.runResult
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.requireLoading
import app.savedstate.clearSuggestions
import app.savedstate.copyPayments
import app.savedstate.filterActivePayments
import app.savedstate.isPaymentActive
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import com.alvora.tbapp.features.payments.models.PaymentState
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext
import payments.errors.PaymentRemovalException
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi
import kotlin.math.min

class RemovePaymentUseCase(
    private val paymentsRepository: PaymentsRepository,
    private val cartRepository: ShoppingCartRepositoryApi,
    private val dispatchers: CoroutineDispatchers,
    private val userProvider: UserRepository
) : PaymentChangeHandler {
    override suspend fun handlePayment(payment: Payment): Result2<Unit> =
        runResult {
            withContext(dispatchers.dispatcher) {
                // The list is made mutable so Google Pay can be removed from it. All edits below
                // are saved together at the end.
                val payments = paymentsRepository.payments.copyPayments().toMutableList()
                val user = userProvider.getUser()
                // A null user counts as not personal, so the Google Pay and Alvora credit
                // hand-over below is skipped.
                val isPersonalUser = user?.isCompanyUser == false

                // A cart without a TOTAL_TO_CHARGE line gives 0.0, so every sum derived from the
                // total below becomes 0.
                val billingAmount = cartRepository.getShoppingCart().billingLines
                    .firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }
                    ?.amount
                    ?: 0.0

                // Google Pay is matched by method alone, ignoring cardId. Any other method is
                // matched by cardId against the list entries.
                val targetPayment = when (payment.paymentMethod) {
                    PaymentMethod.GOOGLE_PAY -> payments.firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
                    else -> payments.firstOrNull { it.cardId == payment.cardId }
                } ?: return@withContext Result2.Failed(PaymentRemovalException())

                // Read before the sum is zeroed below. The personal Google Pay branch needs it to
                // move that amount onto Alvora credit.
                val removedAmount = targetPayment.sum

                // Google Pay is dropped from the list; other methods are only deactivated
                if (payment.paymentMethod == PaymentMethod.GOOGLE_PAY) {
                    // Removes the entries GooglePayFilter accepts. targetPayment still points at
                    // the removed entry, so the checks below on it keep working.
                    payments.removeAll(GooglePayFilter())
                } else {
                    targetPayment.metadata.apply {
                        // Alvora credit goes back to OPTIONAL rather than INACTIVE, so it can be
                        // picked again.
                        paymentState =
                            if (targetPayment.isAlvoraCredit) PaymentState.OPTIONAL
                            else PaymentState.INACTIVE
                        suggestion = null
                        userInputSum = 0.0
                    }
                    targetPayment.sum = 0.0
                }

                if (isPersonalUser) {
                    when {
                        payment.paymentMethod == PaymentMethod.GOOGLE_PAY -> {
                            val alvoraCredit = payments.firstOrNull { it.isAlvoraCredit }
                            if (alvoraCredit != null && alvoraCredit.isPaymentActive) {
                                // The credit takes over the removed amount only up to its balance.
                                // For example, a balance of 30 and a removed 50 give 30.
                                alvoraCredit.sum = min(alvoraCredit.prepaidBalance, removedAmount)
                            }
                        }

                        // Removing Alvora credit moves the whole bill onto Google Pay and
                        // activates it.
                        targetPayment.isAlvoraCredit -> {
                            // If the list has no Google Pay entry, nothing takes over the removed
                            // credit's share.
                            payments.firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
                                ?.apply {
                                    if (metadata.paymentState != PaymentState.ACTIVE) {
                                        metadata.paymentState = PaymentState.ACTIVE
                                    }
                                    sum = billingAmount
                                }
                        }
                    }
                }

                // Spread the total to charge over the payments that are still active
                val spread = runCompletable {
                    // Computed after the removal and hand-over above, so it reflects the states
                    // they set.
                    val activePayments = payments.filterActivePayments()
                    val googlePay = activePayments.firstOrNull { it.paymentMethod == PaymentMethod.GOOGLE_PAY }
                    val alvoraCredit = payments.firstOrNull { it.isAlvoraCredit }

                    // Sums are fixed directly when a personal user has active Google Pay and any
                    // Alvora credit entry, even an inactive one. For example, a total of 100 and a
                    // balance of 30 give 30 on credit and 70 on Google Pay.
                    if (isPersonalUser && googlePay != null && alvoraCredit != null) {
                        if (alvoraCredit.isPaymentActive) {
                            val alvoraSum = min(alvoraCredit.prepaidBalance, billingAmount)
                            alvoraCredit.sum = alvoraSum
                            googlePay.sum = billingAmount - alvoraSum
                        } else {
                            // An inactive credit keeps whatever sum it has, and Google Pay alone
                            // is set to the whole total.
                            googlePay.sum = billingAmount
                        }
                        activePayments.clearSuggestions()
                    } else {
                        when {
                            activePayments.size == 1 -> {
                                val selected = activePayments.first()
                                selected.sum = if (selected.isAlvoraCredit) {
                                    // Alvora credit is capped by its balance, so a low balance
                                    // leaves the bill partly uncovered.
                                    min(selected.prepaidBalance, billingAmount)
                                } else {
                                    billingAmount
                                }
                                // The typed amount is reset together with the suggestions, so only
                                // the computed sum remains.
                                selected.metadata.userInputSum = 0.0
                                activePayments.clearSuggestions()
                            }

                            // With no active payment, neither branch runs and the list is saved as
                            // it is.
                            activePayments.size >= 2 -> {
                                val totalMoney = activePayments.fold(0.0) { acc, p ->
                                    acc + p.sum
                                }
                                // This is an exact Double comparison. Any gap, positive or
                                // negative, goes as the same suggestion on every active payment.
                                // For example, a total of 100 with sums of 70 and 20 gives 10
                                // each.
                                if (totalMoney == billingAmount) {
                                    activePayments.clearSuggestions()
                                } else {
                                    activePayments.forEach { p ->
                                        p.metadata.suggestion = billingAmount - totalMoney
                                    }
                                }
                            }
                        }
                    }

                    // The save runs inside runCompletable, so its outcome is what spread reports.
                    paymentsRepository.updatePayments(payments).requireLoading()
                }
                // Only UiResult.Failed maps to failure, and any other result of the block counts
                // as success.
                if (spread is UiResult.Failed) Result2.Failed(spread.cause) else Result2.Success(Unit)
            }
        }
}

/*
 * Runs AddPaymentsContinuation for the given payments and returns the repository's payments as
 * they stand afterwards. The companion's distributeSuggestion marks any gap between the active
 * payments' sums and the total to charge as a suggestion on those payments.
 */
package app.payments.usecases

import user.UserRepository2
import app.extensions.runSuspend
import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment
import coroutines.CoroutineDispatchers
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

class PaymentAllocationUseCase(
    internal val paymentsRepository: PaymentsRepository,
    internal val cartRepository: ShoppingCartRepositoryApi,
    internal val dispatchers: CoroutineDispatchers,
    internal val userRepository: UserRepository2
) : PaymentsUpdater {

    /**
     * Inputs of one allocation step; distributeSuggestion reads totalToCharge and writes
     * suggestions into the entries of activePayments.
     */
    data class PaymentAllocationContext(
        val activePayments: ArrayList<Payment>,
        val allPayments: List<Payment>,
        val totalToCharge: Double,
        val isB2CUser: Boolean,
        val isFromCheckout: Boolean,
        val creditWasExplicitlyAdded: Boolean
    )

    override suspend fun updatePayments(
        payments: List<Payment>,
        maxCreditWasAdded: Boolean
    ): Result2<MutableList<Payment>> {
        return runSuspend {
            // The given payments are activated among the held ones and the total spread over them.
            AddPaymentsContinuation(this, payments, maxCreditWasAdded)()
            // The list is read after the continuation finishes, so the result reflects what that
            // step stored.
            Result2.Success(paymentsRepository.payments.toMutableList())
        }
    }

    companion object {
        fun distributeSuggestion(context: PaymentAllocationContext) {
            val sumOfPayments = context.activePayments.sumOf { it.sum }
            // This uses exact Double equality, and matching sums leave earlier suggestions as they
            // are.
            if (sumOfPayments == context.totalToCharge) return

            val totalSuggestion = context.totalToCharge - sumOfPayments
            // Each active payment gets the whole gap, not a share: total 100.0 with sums of 70.0
            // sets 30.0 on every one, and sums of 120.0 set -20.0.
            context.activePayments.forEach { payment ->
                payment.metadata.suggestion = totalSuggestion
            }
        }
    }
}

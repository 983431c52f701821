/*
 * Maps each emission of the repository's payments state to the payments that are active or whose
 * payment state reports optional.
 */
package app.payments.usecases

import app.savedstate.isPaymentActive
import com.alvora.tbapp.features.payments.models.Payment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import payments.repository.PaymentsRepository

class ActivePaymentsFlowProvider(private val repository: PaymentsRepository) : ActivePaymentsFlowSource {

    /**
     * One emit per incoming list keeps the order, and an empty list is still emitted.
     */
    override operator fun invoke(): Flow<List<Payment>> = repository.paymentsState.transform { payments->
        emit(payments.filter { it.isPaymentActive || it.metadata.paymentState.isOptional() })
    }
}

/*
 * Contract that sends a request for a transaction, attempt and card and yields the resulting
 * payment.
 */
package app.payments.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment

interface PaymentRequestSender {
    suspend fun sendRequest(transactionId: String, attemptId: String, cardId: String): Result2<Payment>
}

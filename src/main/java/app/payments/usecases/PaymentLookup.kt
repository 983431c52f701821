/*
 * Contract for finding a payment by order GUID, where a null payment is a valid result.
 */
package app.payments.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment

interface PaymentLookup {
    suspend fun findPayment(orderGuid: String): Result2<Payment?>
}

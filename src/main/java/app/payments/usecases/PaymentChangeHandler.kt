/*
 * Contract for handling one updated payment and reporting the outcome as a Result2.
 */
package app.payments.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment

interface PaymentChangeHandler {
    suspend fun handlePayment(updatedPayment: Payment): Result2<Unit>
}

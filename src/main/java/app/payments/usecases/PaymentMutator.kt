/*
 * Contract for applying a change to one payment and reporting the outcome as a Result2.
 */
package app.payments.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment

interface PaymentMutator {
    suspend fun applyChange(updatedPayment: Payment): Result2<Unit>
}

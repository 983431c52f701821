/*
 * Contract that refreshes the payments for an optional id, with an active-only flag, and returns
 * the resulting list.
 */
package app.payments.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment

interface PaymentsUpdateSource {
    suspend fun update(paymentId: String?, activeOnly: Boolean): Result2<MutableList<Payment>>
}

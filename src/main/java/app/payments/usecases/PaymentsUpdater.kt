/*
 * Contract that updates the given payments, optionally updating their positions, and returns the
 * resulting mutable list.
 */
package app.payments.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment

interface PaymentsUpdater {
    suspend fun updatePayments(payments: List<Payment>, updatePositions: Boolean): Result2<MutableList<Payment>>
}

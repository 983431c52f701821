/*
 * Defines a payments store: the current list mirrored by a mutable state flow, a Boolean event
 * stream, and suspending update, refresh and fetch-by-VAT calls.
 */
package payments.repository

import app.flowstate.UiResult
import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface IPaymentsRepository {
    val payments: List<Payment>
    val paymentsState: MutableStateFlow<List<Payment>>
    val events: Flow<Boolean>

    suspend fun updatePayments(payments: List<Payment>): UiResult
    suspend fun requestRefresh()
    suspend fun fetchPayments(vat: String): Result2<List<Payment>>
}

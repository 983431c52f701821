/*
 * Contract for a callable that supplies a flow of payment lists.
 */
package app.payments.usecases

import com.alvora.tbapp.features.payments.models.Payment
import kotlinx.coroutines.flow.Flow

interface InactivePaymentsFlowSource {
     operator fun invoke(): Flow<List<Payment>>
}

/*
 * Contract for splitting by assigning a new amount to one payment.
 */
package app.payments.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.payments.models.Payment

interface PaymentSplitter {
     suspend fun split(payment: Payment, amount: Double): Result2<Unit>
}

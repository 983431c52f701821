/*
 * Predicate, usable as a (Payment) -> Boolean function, that accepts only payments whose method is
 * GOOGLE_PAY.
 */
package app.payments.usecases

import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod

class GooglePayFilter : (Payment) -> Boolean {
    override fun invoke(payment: Payment) = payment.paymentMethod == PaymentMethod.GOOGLE_PAY
}

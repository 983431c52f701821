package paymentrules

import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentState

/** How a split-payment row treats a payment, from the payment's state. */
object PaymentRules {

    /** An active payment takes part in the split, so its amount can be changed. */
    fun isAmountChanging(payment: Payment): Boolean =
        payment.metadata.paymentState == PaymentState.ACTIVE

    /** An optional payment is offered but not added yet, so its amount is locked. */
    fun isLocked(payment: Payment): Boolean =
        payment.metadata.paymentState == PaymentState.OPTIONAL
}

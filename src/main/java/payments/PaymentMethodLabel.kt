/*
 * Builds one label for a PaymentCardInfo by taking the first case that matches, in a fixed order.
 */
package payments

import android.content.Context
import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.PaymentMethod
import payments.split.PaymentCardInfo

/** How the billing report names a payment method: all payments, the credit, or the method with the card's last digits. */
class PaymentMethodLabel(private val info: PaymentCardInfo) {
    /**
     * ALL is tested first, then the credit flag or ALVORA, before the method, so a MONEY_CARD with
     * isAlvoraCredit reads as credits. A null cardLastDigits becomes empty, leaving a trailing
     * space after the card name that trim() removes; digits "1234" give the name, a space and
     * "1234".
     */
    fun resolve(context: Context): String {
        val digits = info.cardLastDigits.orEmpty()
        return when {
            info.paymentMethod == PaymentMethod.ALL -> context.getString(R.string.page_billing_report_all_payments)
            info.isAlvoraCredit || info.paymentMethod == PaymentMethod.ALVORA -> context.getString(R.string.payment_10bis_credits)
            info.paymentMethod == PaymentMethod.MONEY_CARD -> context.getString(R.string.payment_money_card) + " " + digits
            info.paymentMethod == PaymentMethod.CREDIT_CARD -> context.getString(R.string.payment_credit_card) + " " + digits
            info.paymentMethod == PaymentMethod.CASH -> context.getString(R.string.payment_cash)
            info.paymentMethod == PaymentMethod.GOOGLE_PAY -> context.getString(R.string.pay_with_google_pay)
            else -> context.getString(R.string.payment_other)
        }.trim()
    }
}

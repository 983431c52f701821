package paymentdisplay

import androidx.annotation.DrawableRes
import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.PaymentMethod
import payments.report.PaymentReport

/**
 * How the billing report's payments section (app.billing.report.PaymentReport) shows one payment method's report:
 * the [payment] it names, and its icon as on the order's pages (OrderPaymentDisplay). Written from that caller.
 */
internal class PaymentReportDisplay(val payment: PaymentReport) {
    @DrawableRes
    val iconRes: Int = when {
        payment.paymentMethod != PaymentMethod.MONEY_CARD -> R.drawable.ic_add_credit_card
        payment.isAlvoraCredit -> R.drawable.ic_10bis_card
        else -> R.drawable.ic_money_card
    }
}

/*
 * Picks the string and the icon an order's payment shows on the order pages. Both extensions
 * branch on paymentMethod, and for the card-like methods also on isAlvoraCredit.
 */
package paymentdisplay

import android.content.Context
import androidx.annotation.DrawableRes
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderPayment
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderPaymentMethod

/** How an order's payment is named on the order's pages. */
fun OrderPayment.label(context: Context): String = context.getString(
    when (paymentMethod) {
        // A money card paid from the credit is named as credits; TEN_BIS is named as credits
        // whatever the flag.
        OrderPaymentMethod.MONEY_CARD -> if (isAlvoraCredit) R.string.payment_10bis_credits else R.string.payment_money_card
        OrderPaymentMethod.TEN_BIS -> R.string.payment_10bis_credits
        OrderPaymentMethod.CREDIT_CARD -> R.string.payment_credit_card
        OrderPaymentMethod.PAY_PAL -> R.string.payment_paypal
        OrderPaymentMethod.CASH -> R.string.payment_cash
        OrderPaymentMethod.APPLE_PAY -> R.string.payment_apple_pay
        else -> R.string.payment_other
    }
)

/** The icon of an order's payment. */
@DrawableRes
fun OrderPayment.kind(): Int = when (paymentMethod) {
    // Here only the flag picks the icon, so a TEN_BIS payment without it gets the money card icon;
    // every other method gets the credit-card icon.
    OrderPaymentMethod.MONEY_CARD, OrderPaymentMethod.TEN_BIS -> if (isAlvoraCredit) R.drawable.ic_10bis_card else R.drawable.ic_money_card
    else -> R.drawable.ic_add_credit_card
}

package labels

import android.content.Context
import payments.PaymentMethodLabel
import payments.split.PaymentCardInfo

/** How the billing overview's card picker names [card]. */
class CardLabel(private val card: PaymentCardInfo) {
    fun resolve(context: Context): String = PaymentMethodLabel(card).resolve(context)
}

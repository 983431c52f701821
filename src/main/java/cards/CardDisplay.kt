package cards

import android.content.Context
import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.CreditCardType
import com.alvora.tbapp.features.payments.models.Payment

/**
 * What a credit card row shows for [payment]: an icon, and a label with the card type and the
 * last digits. creditCardType holds a [CreditCardType] ordinal; -1 (unknown) leaves the type out.
 */
class CardDisplay(private val payment: Payment) {
    val icon: Int = R.drawable.ic_add_credit_card

    fun label(context: Context): String {
        val type = CreditCardType.values().getOrNull(payment.creditCardType)?.cardName
        val digits = payment.cardLastDigits.takeIf { it.isNotEmpty() }?.let { "•••• $it" }
        return listOfNotNull(type, digits).joinToString(" ")
    }
}

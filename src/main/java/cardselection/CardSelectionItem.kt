package cardselection

import android.content.Context
import cards.CardSelection
import payments.PaymentMethodLabel

/** How the card picker names [selection]. */
class CardSelectionItem(private val selection: CardSelection) {
    fun title(context: Context): String = PaymentMethodLabel(selection).resolve(context)
}

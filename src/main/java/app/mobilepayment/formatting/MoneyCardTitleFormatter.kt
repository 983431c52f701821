package app.mobilepayment.formatting

import android.content.Context
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/** A money card's title: the credit's name, or "Money card" and the card's last digits. */
class MoneyCardTitleFormatter(private val card: MobilePaymentMoneyCard) {
    fun format(context: Context): String =
        if (card.isAlvoRaCredit) context.getString(R.string.payment_10bis_credits)
        else context.getString(R.string.page_money_cards_title) + " " + card.cardLastDigits
}

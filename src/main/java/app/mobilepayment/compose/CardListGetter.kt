package app.mobilepayment.compose

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

class CardListGetter(private val cards: List<MobilePaymentMoneyCard>) : (Int) -> Any? {
        /**
         * An index outside cards still throws here, although the value is discarded.
         */
        override fun invoke(index: Int): Any? {
            // The item is looked up, but its content type is always null
            cards[index]
            return null
        }
    }

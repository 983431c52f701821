package com.alvora.library.views

import com.alvora.library.models.CreditCard
import jp.CardType

/**
 * Receives what the user types into a [CompactCreditCardInput].
 */
interface CardActionListener {
    /** Any of the fields changed. */
    fun onCardsChanged()

    /** All the fields are empty again. */
    fun onCardsCleared()

    /** The CVV reached the length of the detected brand. */
    fun onMessage(cvv: String)

    /** A complete expiry date was typed. */
    fun onItemMoved(expiryMonth: Int, expiryYear: Int)

    /** Every field holds a complete value. */
    fun onCardAdded(creditCard: CreditCard)

    /** The brand was detected from the first digits. */
    fun onCardSelected(cardType: CardType)

    /** The number is long enough to use but shorter than the brand's length. */
    fun onCardError(creditCardNumber: String)

    /** The card that was complete is no longer complete. */
    fun onRefresh()
}

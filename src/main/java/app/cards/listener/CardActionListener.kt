/*
 * Declares the callbacks an implementer receives for credit card events: additions, position
 * moves, selection, errors, messages, refreshes, changes and clearing.
 */
package app.cards.listener

import app.cards.models.CardSelection
import com.alvora.library.models.CreditCard

interface CardActionListener {
    fun onCardAdded(creditCard: CreditCard)
    fun onItemMoved(fromPosition: Int, toPosition: Int)
    fun onCardError(message: String)
    fun onCardSelected(cardSelection: CardSelection)
    fun onRefresh()
    fun onMessage(message: String)
    fun onCardsChanged()
    fun onCardsCleared()
}

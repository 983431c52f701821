/*
 * Screen contract for the card picker: it reports the chosen MoneyCard and inherits dismiss
 * handling.
 */
package moneycard.selection

import app.events4.DismissListener

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard

interface MoneyCardSelectionView: DismissListener {
  fun onMoneyCardSelected(moneyCard: MoneyCard)
}

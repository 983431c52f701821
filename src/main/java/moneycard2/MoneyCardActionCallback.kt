/*
 * Listener for money card actions, chosen by action type, that also receives dismiss events
 * through DismissListener.
 */
package moneycard2

import app.events4.DismissListener
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardActionType

interface MoneyCardActionCallback : DismissListener {
    fun onMoneyCardAction(actionType: MoneyCardActionType)
}

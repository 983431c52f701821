/*
 * Listener reporting a selected index that also receives dismiss events through DismissListener.
 */
package moneycard2

import app.events4.DismissListener

interface MoneyCardIndexCallback : DismissListener {
    fun onIndexSelected(indexSelected: Int)
}

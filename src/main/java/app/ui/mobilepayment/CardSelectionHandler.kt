/*
 * Forwards a money card's id and selection flag from the empty-state card picker to the
 * presenter's updateMoneyCard.
 */
package app.ui.mobilepayment

import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase

class CardSelectionHandler(
    val presenter: RestaurantsSearchViewModelBase,
) : (String, Boolean) -> Unit {
    override fun invoke(moneyCardId: String, isSelected: Boolean) {
        presenter.updateMoneyCard(moneyCardId, isSelected)
    }
}

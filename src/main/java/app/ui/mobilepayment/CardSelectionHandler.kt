package app.ui.mobilepayment

import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase

class CardSelectionHandler(
    val presenter: RestaurantsSearchViewModelBase,
) : (String, Boolean) -> Unit {
    /**
     * Passes both arguments unchanged to updateMoneyCard.
     */
    override fun invoke(p1: String, p2: Boolean) {
        presenter.updateMoneyCard(p1, p2)
    }
}

/*
 * Implements UpdateMoneyCardPort by passing the card number and activation code unchanged to the
 * repository's activateMoneyCard.
 */
package app.moneycard3

import app.moneycard.MoneyCardRepositoryApi

class UpdateMoneyCardAdapter(private val delegate: MoneyCardRepositoryApi) : UpdateMoneyCardPort {
    
    override suspend fun update(cardNumber: String, activationCode: String) {
        delegate.activateMoneyCard(cardNumber, activationCode)
    }
}

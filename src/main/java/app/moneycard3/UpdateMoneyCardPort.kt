/*
 * Declares a suspend update that takes a card number and an activation code and returns nothing.
 */
package app.moneycard3

interface UpdateMoneyCardPort {
    suspend fun update(cardNumber: String, activationCode: String)
}

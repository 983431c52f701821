/*
 * Lists the inputs to the money card activation flow: initial setup, card number edits, retry and
 * reset.
 */
package moneycard

// Actions
sealed class MoneyCardAction {
    data class SetInitialState(
        val userActivationProcess: Boolean,
        val updatePasswordNeeded: Boolean,
        val cardType: String,
        val source: String?
    ) : MoneyCardAction()

    data class CardNumberChanged(
        val cardNumber: String
    ) : MoneyCardAction()

    object Retry : MoneyCardAction()
    object ResetState : MoneyCardAction()
}

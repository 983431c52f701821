package app.jalrotec.creditmanage

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/**
 * Forwards a money card click to the wrapped callback.
 */
internal class CardClickForwarder(
    private val onCardClicked: (MobilePaymentMoneyCard) -> Unit,
) : (MobilePaymentMoneyCard) -> Unit {

    /**
     * Passes the card through unchanged, calling onCardClicked once per invocation.
     */
    override fun invoke(card: MobilePaymentMoneyCard) {
        onCardClicked(card)
    }
}

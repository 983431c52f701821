/*
 * Click handler that asks the captured callback to flip whether the card shows its full number,
 * passing the card id and the inverted flag.
 */
package app.mobilepayment.compose;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardNumberVisibilityAction implements Function0 {
    public final Function2 onToggle;
    public final MobilePaymentMoneyCard card;

    public CardNumberVisibilityAction(Function2 onToggle, MobilePaymentMoneyCard card) {
        this.onToggle = onToggle;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // The flag is read when the click happens, so a card showing its full number yields false
        // and a masked card yields true.
        this.onToggle.invoke(this.card.getMoneyCardId(), Boolean.valueOf(!this.card.getShowFullCardNumber()));
        return Unit.INSTANCE;
    }
}

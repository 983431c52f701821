/*
 * Click handler that flips the card's full-number display by calling the captured callback with
 * the card id and the negation of the card's current flag.
 */
package app.mobilepayment.compose;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardNumberVisibilityToggle implements Function0 {
    public final Function2 onToggle;
    public final MobilePaymentMoneyCard card;

    public CardNumberVisibilityToggle(Function2 onToggle, MobilePaymentMoneyCard card) {
        this.onToggle = onToggle;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // A card whose showFullCardNumber is false is sent true, asking the callback to reveal the
        // full number.
        this.onToggle.invoke(this.card.getMoneyCardId(), Boolean.valueOf(!this.card.getShowFullCardNumber()));
        return Unit.INSTANCE;
    }
}

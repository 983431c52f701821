/*
 * Click callback that asks onToggle to flip whether a money card shows its full number, passing
 * the card's id and the inverted flag.
 */
package app.ui.mobilepayment;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoneyCardToggleAction implements Function0 {
    public final Function2 onToggle;
    public final MobilePaymentMoneyCard card;

    public MoneyCardToggleAction(Function2 onToggle, MobilePaymentMoneyCard card) {
        this.onToggle = onToggle;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        String moneyCardId = this.card.getMoneyCardId();
        // For example, a card that now shows its full number gives false, which asks for the
        // masked form.
        Boolean toggled = !this.card.getShowFullCardNumber();
        this.onToggle.invoke(moneyCardId, toggled);
        return Unit.INSTANCE;
    }
}

/*
 * Binds one money card to a selection callback: each invoke passes that same card to onSelect and
 * returns Unit, dropping whatever onSelect returns. The card is fixed at construction.
 */
package app.mobilepayment.card;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MobilePaymentCardAction implements Function0 {
    public final Function1 onSelect;
    public final MobilePaymentMoneyCard card;

    public MobilePaymentCardAction(Function1 onSelect, MobilePaymentMoneyCard mobilePaymentMoneyCard) {
        this.onSelect = onSelect;
        this.card = mobilePaymentMoneyCard;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.card);
        return Unit.INSTANCE;
    }
}

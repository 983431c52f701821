/*
 * Click action bound to one card. Each invoke passes the captured MobilePaymentMoneyCard to
 * onCardClick, so one instance is made per card and the callback learns which card was clicked
 * without taking an argument.
 */
package app.jalrotec.creditmanage;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MoneyCardClickAction implements Function0 {
    public final Function1 $onCardClick;
    public final MobilePaymentMoneyCard $card;

    public MoneyCardClickAction(Function1 onCardClick, MobilePaymentMoneyCard mobilePaymentMoneyCard) {
        this.$onCardClick = onCardClick;
        this.$card = mobilePaymentMoneyCard;
    }

    @Override
    public final Object invoke() {
        this.$onCardClick.invoke(this.$card);
        return Unit.INSTANCE;
    }
}

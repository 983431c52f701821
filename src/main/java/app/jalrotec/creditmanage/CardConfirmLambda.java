/*
 * Callback bound to one card: it takes a Boolean and calls onConfirm with that value and the
 * captured MobilePaymentMoneyCard.
 */
package app.jalrotec.creditmanage;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardConfirmLambda implements Function1 {
    public final MobilePaymentMoneyCard $item;
    public final Function2 $onConfirm;

    public CardConfirmLambda(Function2 onConfirm, MobilePaymentMoneyCard mobilePaymentMoneyCard) {
        this.$onConfirm = onConfirm;
        this.$item = mobilePaymentMoneyCard;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean checked = (Boolean) obj;
        // Unboxing here makes a null argument throw NullPointerException before onConfirm runs.
        // The boxed value is what gets forwarded.
        checked.booleanValue();
        this.$onConfirm.invoke(checked, this.$item);
        return Unit.INSTANCE;
    }
}

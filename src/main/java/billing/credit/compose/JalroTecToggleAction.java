/*
 * Switch callback for JalroTec. It turns the new checked value into a JalroTecSubscriptionBody for
 * the captured card and sends it to the view model's subscribeJalroTec.
 */
package billing.credit.compose;

import billing.credit2.AlvoraCreditsViewModel;

import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody;
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class JalroTecToggleAction implements Function1 {

    public final AlvoraCreditsViewModel viewModel;
    public final MobilePaymentMoneyCard card;

    public JalroTecToggleAction(AlvoraCreditsViewModel viewModel, MobilePaymentMoneyCard card) {
        this.viewModel = viewModel;
        this.card = card;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing.
        boolean enabled = ((Boolean) p1).booleanValue();
        JalroTecSubscriptionBody body = new JalroTecSubscriptionBody(card.getMoneyCardId(), enabled);
        this.viewModel.subscribeJalroTec(body);
        return Unit.INSTANCE;
    }
}

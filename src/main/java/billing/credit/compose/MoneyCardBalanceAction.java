/*
 * Confirm handler for loading credit onto a money card. If the visibility state reads true, it
 * only calls dismiss on the listener. Otherwise it parses the stored amount text and calls
 * loadCredit with the card's id and that amount.
 */
package billing.credit.compose;

import androidx.compose.runtime.MutableState;

import app.events4.DismissListener;

import billing.credit2.AlvoraCreditsViewModel;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MoneyCardBalanceAction implements Function0 {

    public final String amountText;
    public final DismissListener dismissListener;
    public final MobilePaymentMoneyCard card;
    public final AlvoraCreditsViewModel viewModel;
    public final MutableState visibility;

    public MoneyCardBalanceAction(
            DismissListener dismissListener,
            AlvoraCreditsViewModel viewModel,
            MobilePaymentMoneyCard source,
            String amount,
            MutableState visibility
    ) {
        this.viewModel = viewModel;
        this.dismissListener = dismissListener;
        this.card = source;
        this.amountText = amount;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke() {
        // The state value must be a non-null Boolean, or the cast or unboxing throws.
        boolean dismiss = ((Boolean) this.visibility.getValue()).booleanValue();
        if (dismiss) {
            this.dismissListener.dismiss();
        } else {
            String id = this.card.getMoneyCardId();
            // Parsing takes plain decimal syntax: "12.50" gives 12.5, while "1,000" or "abc" gives
            // null.
            Double parsedAmount = StringsKt.toDoubleOrNull(this.amountText);
            // A null from toDoubleOrNull becomes 0.0, so loadCredit still runs, with an amount of zero.
            double amt = parsedAmount != null ? parsedAmount.doubleValue() : 0.0;
            this.viewModel.loadCredit(id, amt);
        }
        return Unit.INSTANCE;
    }
}

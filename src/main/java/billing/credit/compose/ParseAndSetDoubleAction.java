/*
 * Parses a stored amount string and asks the view model to load credit of that amount for a stored
 * payment type id.
 */
package billing.credit.compose;

import billing.credit2.AlvoraCreditsViewModel;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ParseAndSetDoubleAction implements Function0 {

    public final String amountText;
    public final AlvoraCreditsViewModel viewModel;
    public final String paymentTypeId;

    /**
     * paymentId becomes paymentTypeId and input becomes amountText.
     */
    public ParseAndSetDoubleAction(AlvoraCreditsViewModel viewModel, String paymentId, String input) {
        this.viewModel = viewModel;
        this.paymentTypeId = paymentId;
        this.amountText = input;
    }

    @Override
    public final Object invoke() {
        // For example "25" gives 25.0 and "2,5" gives null.
        Double parsedAmount = StringsKt.toDoubleOrNull(this.amountText);
        // A null from toDoubleOrNull becomes 0.0, so loadCredit is still called, with an amount of zero.
        double amt = parsedAmount != null ? parsedAmount.doubleValue() : 0.0;
        this.viewModel.loadCredit(this.paymentTypeId, amt);
        return Unit.INSTANCE;
    }
}

/*
 * Callback that sends an add-credit-card click event with the checkout source name and then calls
 * the view model's onDismiss.
 */
package app.payments.existing;

import com.alvora.tbapp.features.cards.creditcard.models.AddCreditCardSource;

import kotlin.Unit;

import payments.existing.ExistingPaymentsCallbacks;
import payments.existing.viewmodels.ExistingPaymentsViewModelBase;

import kotlin.jvm.functions.Function0;

public final class CheckoutSourceAction implements Function0 {
    public final ExistingPaymentsViewModelBase actions;
    public final ExistingPaymentsCallbacks viewModel;

    public CheckoutSourceAction(final ExistingPaymentsViewModelBase actions, final ExistingPaymentsCallbacks viewModel) {
        this.actions = actions;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The event is sent first; if sending throws, onDismiss is never reached.
        this.actions.sendAddCreditCardClickedEvent(AddCreditCardSource.CHECKOUT.getSourceName());
        this.viewModel.onDismiss();
        return Unit.INSTANCE;
    }
}

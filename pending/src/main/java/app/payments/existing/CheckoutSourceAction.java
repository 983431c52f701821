package app.payments.existing;

import com.alvora.tbapp.features.cards.creditcard.models.AddCreditCardSource;

import je0.h0_2;

import payments.existing.ExistingPaymentsCallbacks;
import payments.existing.viewmodels.ExistingPaymentsViewModelBase;

import ve0.a_2;

/**
 * Add-card action for the checkout flow. The click event is sent before onDismiss, so it is
 * reported even if dismissing tears down the screen.
 */
public final class CheckoutSourceAction implements a_2 {
    public final ExistingPaymentsViewModelBase actions;
    public final ExistingPaymentsCallbacks viewModel;

    public CheckoutSourceAction(final ExistingPaymentsViewModelBase actions, final ExistingPaymentsCallbacks viewModel) {
        this.actions = actions;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The event is tagged with the name of the CHECKOUT source, not with the enum constant
        // itself.
        this.actions.sendAddCreditCardClickedEvent(AddCreditCardSource.CHECKOUT.getSourceName());
        this.viewModel.onDismiss();
        return h0_2.a;
    }
}

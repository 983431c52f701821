/*
 * Zero-argument callback that asks the payment methods view model to remove the card captured at
 * construction. The item is fixed, so each instance removes only that card.
 */
package app.ui.mobilepayment;

import app.location.helper.LocationHelper;
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardActionDispatcher implements Function0 {
    public final PaymentMethodsViewModelBase viewModel;
    public final LocationHelper item;

    public CardActionDispatcher(PaymentMethodsViewModelBase viewModel, LocationHelper item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.viewModel.removeCard(this.item);
        return Unit.INSTANCE;
    }
}

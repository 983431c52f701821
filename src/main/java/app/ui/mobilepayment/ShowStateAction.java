/*
 * Click callback that sets the captured visibility state to true and then tells the view model to
 * confirm the selection.
 */
package app.ui.mobilepayment;

import androidx.compose.runtime.MutableState;

import app.mobilepayment.restaurants.PaymentMethodsViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowStateAction implements Function0 {
    public final PaymentMethodsViewModelBase viewModel;
    public final MutableState visibleState;

    public ShowStateAction(PaymentMethodsViewModelBase viewModel, MutableState visibleState) {
        this.viewModel = viewModel;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The state is set before confirmSelection runs, so whatever that call triggers already
        // sees the flag as visible.
        this.visibleState.setValue(Boolean.TRUE);
        this.viewModel.confirmSelection();
        return Unit.INSTANCE;
    }
}

package app.ui.mobilepayment;

import androidx.compose.runtime.e2_2;

import app.mobilepayment.restaurants.PaymentMethodsViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowStateAction implements Function0 {
    public final PaymentMethodsViewModelBase viewModel;
    public final e2_2 visibleState;

    public ShowStateAction(PaymentMethodsViewModelBase viewModel, e2_2 visibleState) {
        this.viewModel = viewModel;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Visibility is set before confirmSelection, so it already reads true while confirmation
        // runs.
        this.visibleState.setValue(Boolean.TRUE);
        this.viewModel.confirmSelection();
        return Unit.INSTANCE;
    }
}

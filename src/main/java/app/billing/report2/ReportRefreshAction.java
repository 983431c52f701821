/*
 * Clears the billing view model and then notifies the callbacks through onDismiss. The clear
 * always runs first, so the dismiss handler is called only after the model has been cleared.
 */
package app.billing.report2;

import billing.viewmodel.BillingViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReportRefreshAction implements Function0 {
    public final BillingViewModelBase viewModel;
    public final ReportCallbacks callbacks;

    public ReportRefreshAction(BillingViewModelBase viewModel, ReportCallbacks callbacks) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        this.viewModel.clear();
        this.callbacks.onDismiss();
        return Unit.INSTANCE;
    }
}

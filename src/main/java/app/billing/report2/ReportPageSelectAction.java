/*
 * Pushes the page index currently held in the state to the view model's setSelection, always with
 * true as the second argument.
 */
package app.billing.report2;

import androidx.compose.runtime.MutableState;

import billing.viewmodel.BillingViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReportPageSelectAction implements Function0 {
    public final BillingViewModelBase viewModel;
    public final MutableState pageIndexState;

    public ReportPageSelectAction(BillingViewModelBase viewModel, MutableState pageIndexState) {
        this.viewModel = viewModel;
        this.pageIndexState = pageIndexState;
    }

    @Override
    public final Object invoke() {
        // The value is read as any Number and truncated by intValue, so a stored 2.7 would select
        // page 2.
        int pageIndex = ((Number) this.pageIndexState.getValue()).intValue();
        this.viewModel.setSelection(pageIndex, true);
        return Unit.INSTANCE;
    }
}

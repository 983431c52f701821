/*
 * Clears the captured loading flag and then asks the AlvoraCreditsViewModelBase to refresh
 * credits.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.MutableState;

import billing.credit2.AlvoraCreditsViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLoadingAction implements Function0 {
    public final MutableState $isLoading$delegate;
    public final AlvoraCreditsViewModelBase $viewModel;

    public ResetLoadingAction(AlvoraCreditsViewModelBase creditsViewModelBase, MutableState mutableState) {
        this.$viewModel = creditsViewModelBase;
        this.$isLoading$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // The flag is set to false before refreshCredits runs, so it is already cleared even if
        // that call throws.
        this.$isLoading$delegate.setValue(false);
        this.$viewModel.refreshCredits();
        return Unit.INSTANCE;
    }
}

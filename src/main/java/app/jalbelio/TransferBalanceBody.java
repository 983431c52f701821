/*
 * Calls BalanceToCreditScreen with the args, view model and dismiss listener fixed at
 * construction, using only the composer from its own call.
 */
package app.jalbelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import billing.credit2.AlvoraCreditsViewModelBase;

import app.events4.DismissListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferBalanceBody implements Function2 {
    public final TransferBalanceArgs args;
    public final AlvoraCreditsViewModelBase viewModel;
    public final DismissListener listener;

    public TransferBalanceBody(TransferBalanceArgs args, AlvoraCreditsViewModelBase viewModel, DismissListener listener, int changed) {
        this.args = args;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast to Integer. The flags come from updateChangedFlags(1), so bit 0
        // is set whatever the caller passed, the same bit the other content lambdas hand to
        // shouldExecute.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        BalanceToCreditScreensKt.BalanceToCreditScreen(this.args, this.viewModel, this.listener, composer, flags);
        return Unit.INSTANCE;
    }
}

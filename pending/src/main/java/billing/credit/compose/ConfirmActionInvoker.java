/*
 * Holds a navigation controller, a credits view model and two labels. When called with a Composer,
 * it renders ApproveOrEditBalanceToCredit again with those four values. The composer it receives
 * is forwarded as-is, in the shape of a Compose restart lambda that takes a composer and a changed
 * value.
 */
package billing.credit.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import billing.credit2.CreditsViewModel;

import app.home.h0_2;

import kotlin.jvm.functions.Function2;

public final class ConfirmActionInvoker implements Function2 {

    public final String confirmLabel;
    public final String editLabel;
    public final h0_2 navController;
    public final CreditsViewModel viewModel;

    /**
     * The changed argument is only accepted, not stored; invoke computes its own flags.
     */
    public ConfirmActionInvoker(
            h0_2 navController,
            CreditsViewModel viewModel,
            String confirmLabel,
            String editLabel,
            int changed
    ) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.confirmLabel = confirmLabel;
        this.editLabel = editLabel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is ignored. The flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever the caller passes.
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1); // changed flags for the restarted call
        ApproveOrEditBalanceToCreditKt.ApproveOrEditBalanceToCredit(
                navController, viewModel, confirmLabel,
                editLabel, composer, flags);
        return je0.h0_2.a;
    }
}

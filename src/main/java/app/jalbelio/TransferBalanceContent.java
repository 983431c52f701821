/*
 * Draws the balance-to-credit screen for a fragment. Each time the body runs, it reads the
 * navigation arguments from fragment.navArgs and passes the fragment itself in the slot where
 * TransferBalanceBody passes a DismissListener.
 */
package app.jalbelio;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.billing.credit.navgraph.TransferBalanceToCreditFlowManagementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferBalanceContent implements Function2 {
    public final TransferBalanceToCreditFlowManagementFragment fragment;

    public TransferBalanceContent(TransferBalanceToCreditFlowManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2 the composer may skip to skipToGroupEnd, and then navArgs is not read
        // on that pass.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TransferBalanceToCreditFlowManagementFragment fragment = this.fragment;
            // Here the view model argument is null and the flags are 0. TransferBalanceBody
            // instead passes a view model and flags from updateChangedFlags(1).
            BalanceToCreditScreensKt.BalanceToCreditScreen(fragment.navArgs.getValue(), null, fragment, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for the money-card dialog composable: it holds the view model and dismiss
 * callback and calls MoneyCardDialog again with them when Compose invokes it with a composer.
 */
package app.mobilepayment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mobilepayment.restaurants.RestaurantsStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CashierStateWrapper implements Function2 {
    public final RestaurantsStateViewModel viewModel;
    public final Function0 onDismiss;

    public CashierStateWrapper(RestaurantsStateViewModel viewModel, Function0 onDismiss, int changed) {
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the constant 48 ORed with 1, which is 49, not from any stored field,
        // and the trailing 0 passes an empty defaults mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(48 | 1);
        MoneyCardScreensKt.MoneyCardDialog(this.viewModel, this.onDismiss, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}

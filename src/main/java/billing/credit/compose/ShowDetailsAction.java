/*
 * Restart lambda for the enter-balance screen. Called with a Composer, it renders
 * EnterBalanceToCreditUi again with the captured NavController and TransferBalanceArgs.
 */
package billing.credit.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.jalbelio.TransferBalanceArgs;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

public final class ShowDetailsAction implements Function2 {

    public final NavController navController;
    public final TransferBalanceArgs args;

    /**
     * The changed argument is not stored.
     */
    public ShowDetailsAction(NavController navController, TransferBalanceArgs args, int changed) {
        this.navController = navController;
        this.args = args;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is not read, so the flags come out the same on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1); // changed flags for the restarted call
        EnterBalanceToCreditUiKt.EnterBalanceToCreditUi(navController, args, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}

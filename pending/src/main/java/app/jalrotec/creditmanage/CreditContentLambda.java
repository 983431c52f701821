/*
 * Restart lambda that captures a CreditsViewModelBase. Each time it is invoked with a composer, it
 * renders CreditManagePageUiKt.CreditManagePageUi for that view model. It passes a fixed 1 through
 * updateChangedFlags; the incoming integer is cast but never used.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import billing.credit2.CreditsViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditContentLambda implements Function2 {
    public final CreditsViewModelBase $viewModel;

    public CreditContentLambda(CreditsViewModelBase creditsViewModelBase, int i) {
        this.$viewModel = creditsViewModelBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CreditManagePageUiKt.CreditManagePageUi(this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Composable callback that calls CardActivationScreensKt.CardActivationRoute again with the
 * captured view model and action.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.moneycard.activation.ActivateMoneyCardBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {

    public final ActivateMoneyCardBaseViewModel viewModel;
    public final Function0 action;

    /**
     * The int parameter is never stored, so callers have no way to change the flags that
     * CardActivationRoute receives.
     */
    public SectionContent(ActivateMoneyCardBaseViewModel viewModel, Function0 action, int i) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever int the constructor received.
        CardActivationScreensKt.CardActivationRoute(viewModel, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

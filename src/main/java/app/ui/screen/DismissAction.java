/*
 * Click action that clears focus through the FocusManager without forcing it. It then sends
 * MoneyCardAction.Retry to the view model.
 */
package app.ui.screen;

import app.moneycard.activation.ActivateMoneyCardBaseViewModel;
import androidx.compose.ui.focus.FocusManager;
import moneycard.MoneyCardAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final FocusManager state;
    public final ActivateMoneyCardBaseViewModel callback;

    public DismissAction(FocusManager state, ActivateMoneyCardBaseViewModel callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Focus is cleared before the Retry intent is handled.
        state.clearFocus(false);
        callback.handleIntent(MoneyCardAction.Retry.INSTANCE);
        return Unit.INSTANCE;
    }
}

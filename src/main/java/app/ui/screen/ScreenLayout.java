/*
 * Composable callback that calls CardActivationScreensKt.CardActivationForm again with the
 * captured presenter, the selection callback, three actions and flags, in constructor order.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import moneycard.ActivateMoneyCardUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLayout implements Function2 {

    public final ActivateMoneyCardUiState presenter;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onNext;
    public final Function0 onRetry;
    public final int flags;

    /**
     * onDismiss, onNext and onRetry are forwarded in this exact order, so swapping them changes
     * which button runs which action.
     */
    public ScreenLayout(ActivateMoneyCardUiState presenter, Function1 onSelect, Function0 onDismiss, Function0 onNext, Function0 onRetry, int flags) {
        this.presenter = presenter;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onNext = onNext;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // The value-1 bit is added to the stored flags before updateChangedFlags. For example, 8
        // becomes 9 and 9 stays 9.
        int f = this.flags | 1;
        CardActivationScreensKt.CardActivationForm(presenter, onSelect, onDismiss, onNext, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}

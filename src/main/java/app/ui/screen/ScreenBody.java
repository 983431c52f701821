/*
 * Composable callback that calls CardActivationScreensKt.CardActivationContent again with the
 * captured presenter, padding values, scroll state, three callbacks and flags.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import moneycard.ActivateMoneyCardUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenBody implements Function2 {

    public final ActivateMoneyCardUiState presenter;
    public final PaddingValues model;
    public final ScrollState holder;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onConfirm;
    public final int flags;

    /**
     * The parameter order matches CardActivationContent's, so a change to that signature must be
     * mirrored both here and at invoke.
     */
    public ScreenBody(ActivateMoneyCardUiState presenter, PaddingValues model, ScrollState holder, Function1 onSelect, Function0 onBack, Function0 onConfirm, int flags) {
        this.presenter = presenter;
        this.model = model;
        this.holder = holder;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // Sets the value-1 bit on the stored flags before updateChangedFlags. Example: stored 0
        // becomes 1, stored 6 becomes 7, and stored 1 stays 1.
        int f = this.flags | 1;
        CardActivationScreensKt.CardActivationContent(presenter, model, holder, onSelect, onBack, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}

/*
 * Raises a boolean flag held in a MutableState by writing TRUE on each invoke; repeated calls
 * leave it true.
 */
package app.dish.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SetFlagAction implements kotlin.jvm.functions.Function0 {
    public final MutableState flagValue;

    public SetFlagAction(MutableState flagValue) {
        this.flagValue = flagValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flagValue.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

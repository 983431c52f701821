/*
 * No-argument callback that sets the captured MutableState to false on each call and returns Unit;
 * repeated calls leave it false.
 */
package app.orderhistory.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState state;

    public ResetFlagAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

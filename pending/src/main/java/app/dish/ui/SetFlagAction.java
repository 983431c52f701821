package app.dish.ui;

import androidx.compose.runtime.e2_2;

import je0.h0_2;

public final class SetFlagAction implements ve0.a_2 {
    public final e2_2 flagValue;

    public SetFlagAction(e2_2 flagValue) {
        this.flagValue = flagValue;
    }

    @Override // ve0.a_2
    public final Object invoke() {
        // Runs unconditionally; the previous value is never read.
        this.flagValue.setValue(Boolean.TRUE);
        return h0_2.a;
    }
}

/*
 * Zero-argument supplier with three modes chosen by kind. Kind 0 reads a State's value as a
 * Boolean. Kind 1 returns InboxViewModel.b for a view model. Any other kind runs a Function0 and
 * returns Unit.
 */
package app.ixdetra;

import androidx.compose.runtime.State;

import io.intercom.android.sdk.m5.inbox.InboxViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the State value.
 */
public final class StateValueSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public StateValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the state holds a value that is not a
                // Boolean.
                return (Boolean) ((State) source).getValue();
            case 1:
                return InboxViewModel.b((InboxViewModel) source);
            default:
                ((Function0) source).invoke();
                return Unit.INSTANCE;
        }
    }
}

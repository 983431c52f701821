/*
 * A callback with two behaviours. Kind 0 writes false into the MutableState held in state;
 * DialogButtonContent uses this as its label button's click action. Any other kind sends
 * UpdateUserDetailsEvent.Continue to the view model held in state. Both return Unit.
 */
package app.passwordauth2;

import androidx.compose.runtime.MutableState;

import activation.update.UpdateUserDetailsBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import update.presentation.UpdateUserDetailsEvent;

public final class SetFalseOrEmitAction implements Function0 {
    public final int kind;
    public final Object state;

    public SetFalseOrEmitAction(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                ((MutableState) this.state).setValue(false);
                return Unit.INSTANCE;
            }
            default -> {
                ((UpdateUserDetailsBaseViewModel) this.state).onAction(UpdateUserDetailsEvent.Continue.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * A no-argument callback that closes something depending on kind. Kind 0 writes false into the
 * MutableState held in state. Any other kind calls dismiss on state as a MapState. Both return
 * Unit.
 */
package app.passwordauth2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import maps.ui.MapState;

public final class DialogDismissAction implements Function0 {
    public final int kind;
    public final Object state;

    public DialogDismissAction(Object state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                ((MutableState) state).setValue(false);
                return Unit.INSTANCE;
            }
            default -> {
                ((MapState) this.state).dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}

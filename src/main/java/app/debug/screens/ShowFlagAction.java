package app.debug.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * The constructor takes (target, kind). Kind 0 needs a MutableState, and any other kind needs a Function0.
 */
public final class ShowFlagAction implements Function0 {
    public final int kind;
    public final Object target;

    public ShowFlagAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}

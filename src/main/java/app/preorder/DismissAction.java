package app.preorder;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Object target;

    public DismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 runs the wrapped Function0; any other kind needs an MutableState target and sets it to false.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

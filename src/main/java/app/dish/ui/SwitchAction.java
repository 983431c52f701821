package app.dish.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Mode 0 expects a MutableState and sets it to TRUE; any other mode expects a MutableStateFlow and stores FALSE.
 * A mismatched target throws ClassCastException.
 */
public final class SwitchAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;

    public SwitchAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = (kotlinx.coroutines.flow.MutableStateFlow) this.target;
                // Retry the compare-and-set until the flag is cleared
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, Boolean.FALSE)) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}

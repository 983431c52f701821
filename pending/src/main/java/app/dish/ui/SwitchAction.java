package app.dish.ui;

import androidx.compose.runtime.e2_2;

import je0.h0_2;

/**
 * Mode 0 expects an e2_2 and sets it to TRUE; any other mode expects an lf0.z0_2 and stores FALSE.
 * A mismatched target throws ClassCastException.
 */
public final class SwitchAction implements ve0.a_2 {
    public final int mode;
    public final Object target;

    public SwitchAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // ve0.a_2
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((e2_2) this.target).setValue(Boolean.TRUE);
                return h0_2.a;
            default:
                lf0.z0_2 stateFlow = (lf0.z0_2) this.target;
                // Retry the compare-and-set until the flag is cleared
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.f(value, Boolean.FALSE)) {
                        return h0_2.a;
                    }
                }
        }
    }
}

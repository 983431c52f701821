/*
 * Sets a flag to false: variant 0 writes false into a MutableState, and any other variant calls a
 * Function1 with false.
 */
package app.dinein.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanResetAction implements Function0 {
    public final int variant;
    public final Object target;

    public BooleanResetAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        // The target type must match the variant, or the cast throws ClassCastException when
        // invoked.
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs the stored Function0 and returns Unit; variant 0 and every other variant behave
 * identically.
 */
package app.dinein.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoubleInvokeAction implements Function0 {
    public final int variant;
    public final Function0 target;

    public DoubleInvokeAction(Function0 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The target's own return value is dropped.
                this.target.invoke();
                return Unit.INSTANCE;
            default:
                this.target.invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * No-argument action that either dismisses a DismissListener (variant 0) or runs a stored
 * Function0 (any other variant), then returns Unit.
 */
package app.dinein.ui;

import app.events4.DismissListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int variant;
    public final Object target;

    public ActionRunner(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((DismissListener) this.target).dismiss();
                return Unit.INSTANCE;
            // target must be a Function0 here; its own return value is dropped.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

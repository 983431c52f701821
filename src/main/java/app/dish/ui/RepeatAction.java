/*
 * Runs the wrapped action and returns Unit; both switch branches do the same thing, so the mode
 * value never changes the outcome.
 */
package app.dish.ui;

import kotlin.Unit;

public final class RepeatAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 action;

    public RepeatAction(kotlin.jvm.functions.Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

package app.reorder.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Represents an action that invokes a Function0.
 *
 * @param action The Function0 to invoke.
 */
public final class InvokeAction2 implements Function0 {
    public final Function0 action;

    /**
     * Constructs an InvokeAction2.
     *
     * @param action The Function0 to invoke.
     */
    public InvokeAction2(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Invoke the provided action.
        this.action.invoke();
        // The action's own result is discarded; this wrapper always yields Unit.
        return Unit.INSTANCE;
    }
}

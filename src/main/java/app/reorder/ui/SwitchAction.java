package app.reorder.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Represents an action that invokes the provided Function0 when executed.
 * Used as a wrapper for external callback functions.
 */
public final class SwitchAction implements Function0 {
    public final int kind;
    public final Function0 action;

    /**
     * Constructs a SwitchAction with the specified Function0.
     *
     * @param action The Function0 to invoke.
     * @param kind Selects the switch branch; all branches invoke the action.
     */
    public SwitchAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Both branches invoke the action once and return Unit, so any kind value, including
        // negatives, behaves the same.
        switch (kind) {
            case 0:
                // Invoke the provided action
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}

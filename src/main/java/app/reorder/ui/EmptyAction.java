package app.reorder.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Represents an action that does nothing when executed.
 */
public final class EmptyAction implements Function0 {
    /**
     * No-op for places that require a callback; it still returns Unit like every other action.
     */
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

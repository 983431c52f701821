package app.reorder.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Represents an action to reset the visibility flag to false.
 *
 * @param visibleState The MutableState<Boolean> controlling visibility to reset.
 */
public final class ResetFlagAction implements Function0 {
    public final MutableState visibleState;

    /**
     * Constructs a ResetFlagAction.
     *
     * @param visibleState The MutableState<Boolean> controlling visibility to reset.
     */
    public ResetFlagAction(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke() {
        // Writes FALSE unconditionally, so repeated calls leave the same result. The state must
        // accept a Boolean.
        visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

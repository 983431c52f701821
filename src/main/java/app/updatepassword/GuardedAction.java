/*
 * Wraps an action so it runs only while state.isLoading() is false; while loading, invoking it
 * does nothing. It returns Unit either way.
 */
package app.updatepassword;

import app.password2.UpdatePasswordUiState;

import kotlin.Unit;

public final class GuardedAction implements kotlin.jvm.functions.Function0 {

    public final UpdatePasswordUiState state;
    public final kotlin.jvm.functions.Function0 action;

    public GuardedAction(UpdatePasswordUiState currentState, kotlin.jvm.functions.Function0 backAction) {
        this.state = currentState;
        this.action = backAction;
    }

    @Override
    public final Object invoke() {
        if (!state.isLoading()) {
            action.invoke();
        }
        Unit u = Unit.INSTANCE;
        return u;
    }
}

/*
 * Guarded click handler: invoke runs the wrapped action only while state.isLoading() is false, so
 * taps during loading are dropped, and returns Unit.INSTANCE either way.
 */
package app.ui;

import app.auth.ui.VerificationCodeUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final VerificationCodeUiState state;
    public final Function0 action;

    public ConditionalAction(VerificationCodeUiState state, Function0 action) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!state.isLoading()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Keyboard action handler that clears focus without forcing it and returns Unit.INSTANCE; the
 * KeyboardActionScope it receives is cast but not otherwise used.
 */
package app.ui;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DismissCallback implements Function1 {

    public final FocusManager focusManager;

    public DismissCallback(FocusManager focusManager) {
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object value) {
        // An argument that is not a KeyboardActionScope throws ClassCastException here.
        KeyboardActionScope dismissEvent = (KeyboardActionScope) value;
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}

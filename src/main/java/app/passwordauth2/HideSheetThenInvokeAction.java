/*
 * Clears focus without forcing it, then runs callback and returns Unit. The focus change always
 * comes before the callback, so the callback runs after focus has been asked to clear.
 */
package app.passwordauth2;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideSheetThenInvokeAction implements Function0 {
    public final FocusManager controller;
    public final Function0 callback;

    public HideSheetThenInvokeAction(FocusManager sheetController, Function0 callback) {
        this.controller = sheetController;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.controller.clearFocus(false);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}

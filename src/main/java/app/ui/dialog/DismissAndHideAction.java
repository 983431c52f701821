/*
 * Runs the wrapped action and then sets the shared visibility state to false. Returns Unit.
 */
package app.ui.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissAndHideAction implements Function0 {
    public final Function0 action;
    public final MutableState visible;

    public DismissAndHideAction(Function0 action, MutableState visible) {
        this.action = action;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        // The state only changes after the action returns normally.
        this.action.invoke();
        this.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

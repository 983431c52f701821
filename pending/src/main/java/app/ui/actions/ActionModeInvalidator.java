/*
 * Invalidates the host's current ActionMode when one exists, which makes the system prepare its
 * menu again. With no action mode it does nothing.
 */
package app.ui.actions;

import android.view.ActionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionModeInvalidator implements Function1 {

    public final TextActionModeHost host;

    public ActionModeInvalidator(TextActionModeHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object o0) {
        ActionMode mode = host.actionMode;
        if (mode != null) {
            mode.invalidate();
        }
        return Unit.INSTANCE;
    }
}

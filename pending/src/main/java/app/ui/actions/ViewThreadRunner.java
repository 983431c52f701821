/*
 * Runs an action on the thread of the host's view. It runs at once when the caller is already on
 * that handler's looper, and otherwise posts the action to that handler.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewThreadRunner implements Function1 {

    public final TextActionModeHost host;

    public ViewThreadRunner(TextActionModeHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object o0) {
        Function0 action = (Function0) o0;
        View view = host.view;
        // Runs directly on the view's thread, otherwise posts to its handler.
        Handler handler = view.getHandler();
        // With no handler the left side is null. A caller thread without a looper also gets null,
        // so null == null holds and the action runs immediately.
        if ((handler == null ? null : handler.getLooper()) == Looper.myLooper()) {
            action.invoke();
        } else {
            Handler handler2 = view.getHandler();
            // If the view has no handler at this point, the action is not run at all.
            if (handler2 != null) {
                handler2.post(() -> action.invoke());
            }
        }
        return Unit.INSTANCE;
    }
}

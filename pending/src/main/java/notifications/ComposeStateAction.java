/*
 * Adapts a two-argument composable callback so that NotificationPermissionPrompt.render receives
 * the stored state function, the composer and a flag value taken from i3_2.b(1).
 */
package notifications;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

public final class ComposeStateAction implements Function2 {

    public final Function1 state;

    public ComposeStateAction(Function1 state, int flags) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second argument must be a non-null Integer, because getClass() on null throws
        // NullPointerException, yet its value never reaches render.
        r_2 composer = (r_2) first;
        ((Integer) second).getClass();
        int updatedFlags = i3_2.b(1);
        NotificationPermissionPrompt.render(this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

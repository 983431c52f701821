/*
 * No-argument action that sends the opposite of the captured value to onToggle; for example, a
 * value of true makes it call onToggle(false).
 */
package activation.update.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertToggleAction implements Function0 {
    public final Function1 onToggle;
    public final boolean value;

    public InvertToggleAction(Function1 onToggle, boolean value) {
        this.onToggle = onToggle;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The value is fixed at construction, so repeated invocations send the same result.
        boolean toggled = !this.value;
        this.onToggle.invoke(Boolean.valueOf(toggled));
        return Unit.INSTANCE;
    }
}

/*
 * One-argument callback that, whatever Boolean it receives, calls callback with the negation of
 * the captured flag; for example, a flag of false leads to callback(true).
 */
package activation.update.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ToggleInverter implements Function1 {
    public final Function1 callback;
    public final boolean flag;

    public ToggleInverter(Function1 callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p) {
        ((Boolean) p).booleanValue();
        boolean toggled = !this.flag;
        this.callback.invoke(Boolean.valueOf(toggled));
        return Unit.INSTANCE;
    }
}

/*
 * Click handler that sends the opposite of a captured boolean to the change callback.
 */
package app.settings.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlipBooleanAction implements Function0 {
    public final Function1 onChange;
    public final boolean current;

    public FlipBooleanAction(Function1 onChange, boolean current) {
        this.onChange = onChange;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        // The value is fixed at construction, so repeated calls send the same result, e.g. a
        // current value of false always sends true.
        this.onChange.invoke(Boolean.valueOf(!this.current));
        return Unit.INSTANCE;
    }
}

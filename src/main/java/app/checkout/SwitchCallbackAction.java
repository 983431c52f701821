/*
 * Invokes the held callback once and returns Unit. Kinds 0, 1 and every other value all take this
 * same path, so kind never changes the outcome.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchCallbackAction implements Function0 {

    public final int kind;
    public final Function0 callback;

    public SwitchCallbackAction(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                Unit unit = Unit.INSTANCE;
                this.callback.invoke();
                return unit;
        }
    }
}

/*
 * Invokes the held action, ignores whatever it returns, and then answers Unit.INSTANCE as its own
 * result.
 */
package app.compose3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionThenUnit implements Function0 {
    public final Function0 action;

    public ActionThenUnit(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

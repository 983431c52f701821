/*
 * Wraps a Function0 so that invoking it runs the action and always returns Unit, whatever the
 * action itself returns.
 */
package app.mobilepayment.card;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickForwardAction implements Function0 {
    public final Function0 action;

    public ClickForwardAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

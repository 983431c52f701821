/*
 * No-argument callback that invokes the wrapped Function0 and returns Unit, discarding the wrapped
 * result. Both selector branches make the same call, so the selector's value does not change the
 * behaviour.
 */
package app.orderhistory.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    public final int selector;
    public final Function0 action;

    public ForwardingAction(Function0 action, int selector) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

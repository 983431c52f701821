/*
 * Calls the wrapped delegate exactly once per invoke, drops its return value and returns
 * Unit.INSTANCE. Kind 0 and every other kind take branches with the same body.
 */
package app.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReinvokeAction implements Function0 {
    public final int kind;
    public final Function0 delegate;

    public ReinvokeAction(final Function0 delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}

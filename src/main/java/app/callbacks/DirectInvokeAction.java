package app.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Calls the delegate once and always returns Unit.INSTANCE, whatever the delegate returned.
 */
public final class DirectInvokeAction implements Function0 {
    public final Function0 delegate;

    public DirectInvokeAction(final Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}

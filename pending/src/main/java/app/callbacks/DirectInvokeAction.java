package app.callbacks;

import je0.h0_2;

import ve0.a_2;

/**
 * Calls the delegate once and always returns h0_2.a, whatever the delegate returned.
 */
public final class DirectInvokeAction implements a_2 {
    public final a_2 delegate;

    public DirectInvokeAction(final a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return h0_2.a;
    }
}

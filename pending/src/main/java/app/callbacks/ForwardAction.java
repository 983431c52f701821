package app.callbacks;

import je0.h0_2;

import ve0.a_2;

public final class ForwardAction implements a_2 {
    public final int kind;
    public final a_2 delegate;

    public ForwardAction(final a_2 delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Both branches call the delegate once and drop its result, so kind does not change
        // behaviour.
        switch (kind) {
            case 0:
                this.delegate.invoke();
                return h0_2.a;
            default:
                this.delegate.invoke();
                return h0_2.a;
        }
    }
}

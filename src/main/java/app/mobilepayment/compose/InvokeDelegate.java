/*
 * Forwards invoke to the captured delegate and returns Unit.
 */
package app.mobilepayment.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    public final Function0 delegate;

    public InvokeDelegate(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}

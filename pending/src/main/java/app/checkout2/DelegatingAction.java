/*
 * Runs one of two callbacks chosen by selector: 0 calls onClick on a CheckoutCallbacks target, and
 * any other value invokes the target as a Function0.
 */
package app.checkout2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int selector;
    public final Object target;

    /**
     * The target's runtime type must match the selector, or invoke throws ClassCastException.
     */
    public DelegatingAction(Object obj, int selector) {
        this.selector = selector;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((CheckoutCallbacks) this.target).onClick();
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

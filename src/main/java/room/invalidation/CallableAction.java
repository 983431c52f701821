/*
 * Adapts a Callable to a Function0. invoke returns call()'s result, and any throwable, checked
 * ones included, is rethrown as the same object rather than wrapped.
 */
package room.invalidation;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class CallableAction implements Function0 {
    public final Callable callable;

    public CallableAction(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object invoke() {
        try {
            return this.callable.call();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the method never returns normally.
        throw (T) thrown;
    }
}

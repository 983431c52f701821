/*
 * Returns a new AddressFormState on every call; no instance is shared between calls.
 */
package app.lambdas;

import kotlin.jvm.functions.Function0;

public final class NewInstanceSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return new AddressFormState();
    }
}

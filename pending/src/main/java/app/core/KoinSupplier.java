/*
 * Acts as a zero-argument factory whose result depends on the kind fixed at construction. One
 * branch draws a number, and the other builds a fresh wrapper on every call.
 */
package app.core;

import org.koin.core.context.GlobalContext;
import org.koin.core.Koin;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 yields a random int. Any other kind yields a wg0.a_2 bound to the started Koin instance.
 */
public final class KoinSupplier implements Function0 {

    public final int kind;

    public KoinSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // random number above 0xFFFF
                    return ze0.c_2.b.c(2147418112) + 65536;
                }
            default:
                {
                    // Read on each call rather than at construction, so a Koin started after this
                    // object was made is still found. When GlobalContext.b is null, the call
                    // throws IllegalStateException.
                    Koin koin = GlobalContext.b;
                    if (koin != null) {
                        wg0.c_2 definition = new wg0.c_2();
                        wg0.a_2 result = new wg0.a_2<>(koin, definition);
                        return result;
                    }
                    IllegalStateException notStartedException =
                            new IllegalStateException("KoinApplication has not been started");
                    throw notStartedException;
                }
        }
    }
}

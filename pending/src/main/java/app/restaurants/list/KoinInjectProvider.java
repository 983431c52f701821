/*
 * Returns a value chosen by kind. Kind 0 hands Boolean.FALSE to a5_2.g and returns its result. Any
 * other kind builds a wg0.a_2 from a scope on the Koin instance held in a static field.
 */
package app.restaurants.list;

import androidx.compose.runtime.a5_2;

public final class KoinInjectProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public KoinInjectProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean value = Boolean.FALSE;
                return a5_2.g(value);
            default:
                // Fails with IllegalStateException when called before the Koin application is
                // started. Each call builds new parameters.
                org.koin.core.Koin koinApplication = zg0.a_2.b;
                if (koinApplication == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // The scope is read again on every call, after the null check, so an earlier call
                // leaves nothing to reuse.
                org.koin.core.scope.Scope scope = koinApplication.c.d;
                wg0.b_2 parameters = new wg0.b_2();
                return new wg0.a_2<>(scope, parameters);
        }
    }
}

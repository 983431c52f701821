/*
 * Zero-argument supplier keyed by kind. Kind 0 returns null, and any other kind returns
 * z2_2.a(0F), which is evaluated again on every call.
 */
package session;

import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.z2_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an initial value for a mutable state.
 */
public final class InitialValueSupplier implements Function0 {
    public final int kind;

    public InitialValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                c1_2 value = Locals.local;
                return null;
            default:
                return z2_2.a(0F);
        }
    }
}

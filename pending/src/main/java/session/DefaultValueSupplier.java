/*
 * Zero-argument supplier whose result depends on kind. Kind 0 returns Unit, and every other kind
 * returns a5_2.g(Boolean.FALSE), which is evaluated again on each call.
 */
package session;

import androidx.compose.runtime.a5_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a default (value).
 */
public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return a5_2.g(Boolean.FALSE);
        }
    }
}

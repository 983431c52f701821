/*
 * Initial-value supplier chosen by kind: kind 0 creates a Compose mutable state holding "+972"
 * with structural equality, and any other kind returns a new xf0.d_2 built from tm.r_2.a_2.a.
 */
package app.checkout;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class PhoneCodeDefaults implements Function0 {

    public final int kind;

    public PhoneCodeDefaults(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf("+972", SnapshotStateKt.structuralEqualityPolicy());
            default:
                return new xf0.d_2<>(tm.r_2.a_2.a);
        }
    }
}

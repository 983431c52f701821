/*
 * Supplies a new Compose mutable state initialised to "IL", compared by structural equality.
 */
package app.checkout;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class CountryCodeIsraelAction implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf("IL", SnapshotStateKt.structuralEqualityPolicy());
    }
}

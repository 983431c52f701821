/*
 * Creates a new MutableState starting as an empty string, with structural equality, so writing an
 * equal string notifies no readers.
 */
package onboarding.location.compose;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class EmptyStringStateSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}

/*
 * Each call returns a new MutableState that starts at null. Structural equality means writing an
 * equal value is not treated as a change.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class EmptyStateAction implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}

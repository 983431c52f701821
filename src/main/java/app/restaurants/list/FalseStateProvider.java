package app.restaurants.list;

import androidx.compose.runtime.SnapshotStateKt;

public final class FalseStateProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        // Every call returns a new mutable state holding Boolean.FALSE.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}

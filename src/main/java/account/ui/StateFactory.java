package account.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.CollectionsKt;

public final class StateFactory {
    /**
     * Every call makes a fresh state holding an empty list; the caller remembers it (remember { }).
     */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> createEmptyState() {
        return (MutableState<T>) SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    }
}
